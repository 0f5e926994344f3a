/*
 * Dagger member injector for FeedBackNewFragment; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

public final class FeedBackNewFragment_MembersInjector
    implements MembersInjector<FeedBackNewFragment> {
  @Override
  public void injectMembers(FeedBackNewFragment instance) {}
}
