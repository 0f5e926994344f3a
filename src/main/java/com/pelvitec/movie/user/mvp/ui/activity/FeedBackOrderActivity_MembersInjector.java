/*
 * MembersInjector for FeedBackOrderActivity with an empty injectMembers, so no fields are set.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class FeedBackOrderActivity_MembersInjector
    implements MembersInjector<FeedBackOrderActivity> {

  @Override
  public void injectMembers(FeedBackOrderActivity instance) {
  }
}
