/*
 * MembersInjector for FeedBackHistoryActivity; injectMembers has an empty body and sets no fields.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class FeedBackHistoryActivity_MembersInjector
    implements MembersInjector<FeedBackHistoryActivity> {

  @Override
  public void injectMembers(FeedBackHistoryActivity instance) {
  }
}
