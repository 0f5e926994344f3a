/*
 * Dagger member injector for FeedBackFragment; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

public final class FeedBackFragment_MembersInjector
    implements MembersInjector<FeedBackFragment> {
  @Override
  public void injectMembers(FeedBackFragment instance) {}
}
