/*
 * Implements Dagger's MembersInjector for HomeContentFragment; injectMembers leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import dagger.MembersInjector;

public final class HomeContentFragment_MembersInjector implements MembersInjector<HomeContentFragment> {
  @Override
  public void injectMembers(HomeContentFragment instance) {}
}
