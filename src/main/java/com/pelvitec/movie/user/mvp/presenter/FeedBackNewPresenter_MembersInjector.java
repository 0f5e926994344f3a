/*
 * Member injector for FeedBackNewPresenter; injectMembers changes nothing, and the factory sets
 * the dependencies instead.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class FeedBackNewPresenter_MembersInjector implements MembersInjector<FeedBackNewPresenter> {
  public FeedBackNewPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(FeedBackNewPresenter instance) {
  }
}
