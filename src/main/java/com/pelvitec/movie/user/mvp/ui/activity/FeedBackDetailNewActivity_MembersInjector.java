/*
 * MembersInjector for FeedBackDetailNewActivity whose injectMembers is empty, leaving all fields
 * untouched.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class FeedBackDetailNewActivity_MembersInjector
    implements MembersInjector<FeedBackDetailNewActivity> {

  @Override
  public void injectMembers(FeedBackDetailNewActivity instance) {
  }
}
