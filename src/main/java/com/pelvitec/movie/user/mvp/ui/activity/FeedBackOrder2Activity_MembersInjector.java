/*
 * MembersInjector for FeedBackOrder2Activity; its injectMembers does nothing, so no fields are
 * set.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class FeedBackOrder2Activity_MembersInjector
    implements MembersInjector<FeedBackOrder2Activity> {

  @Override
  public void injectMembers(FeedBackOrder2Activity instance) {
  }
}
