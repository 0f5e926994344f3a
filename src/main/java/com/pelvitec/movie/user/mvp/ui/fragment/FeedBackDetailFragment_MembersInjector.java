/*
 * Dagger member injector for FeedBackDetailFragment; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

public final class FeedBackDetailFragment_MembersInjector
    implements MembersInjector<FeedBackDetailFragment> {
  @Override
  public void injectMembers(FeedBackDetailFragment instance) {}
}
