/*
 * Member injector for FeedBackOrder2Presenter whose injectMembers leaves the instance as is; its
 * factory assigns fields.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class FeedBackOrder2Presenter_MembersInjector implements MembersInjector<FeedBackOrder2Presenter> {
  public FeedBackOrder2Presenter_MembersInjector() {
  }

  @Override
  public void injectMembers(FeedBackOrder2Presenter instance) {
  }
}
