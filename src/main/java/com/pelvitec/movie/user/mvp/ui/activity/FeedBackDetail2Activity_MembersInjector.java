/*
 * MembersInjector for FeedBackDetail2Activity; its injectMembers is empty, so injection sets
 * nothing.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class FeedBackDetail2Activity_MembersInjector
    implements MembersInjector<FeedBackDetail2Activity> {

  @Override
  public void injectMembers(FeedBackDetail2Activity instance) {
  }
}
