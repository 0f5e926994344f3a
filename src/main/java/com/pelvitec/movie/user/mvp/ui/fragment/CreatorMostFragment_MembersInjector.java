/*
 * Dagger member injector for CreatorMostFragment; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

public final class CreatorMostFragment_MembersInjector
    implements MembersInjector<CreatorMostFragment> {
  @Override
  public void injectMembers(CreatorMostFragment instance) {}
}
