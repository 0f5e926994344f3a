/*
 * Satisfies Dagger's MembersInjector for HomeLiveFragment; injectMembers sets no fields.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import dagger.MembersInjector;

public final class HomeLiveFragment_MembersInjector implements MembersInjector<HomeLiveFragment> {

  @Override
  public void injectMembers(HomeLiveFragment instance) {
  }
}
