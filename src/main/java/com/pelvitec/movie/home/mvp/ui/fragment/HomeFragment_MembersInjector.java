/*
 * Satisfies Dagger's MembersInjector for HomeFragment; injectMembers sets no fields.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import dagger.MembersInjector;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {

  @Override
  public void injectMembers(HomeFragment instance) {
  }
}
