/*
 * Member injector for FeedBackOrderPresenter; injectMembers does nothing, and the factory sets the
 * presenter's fields.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class FeedBackOrderPresenter_MembersInjector implements MembersInjector<FeedBackOrderPresenter> {
  public FeedBackOrderPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(FeedBackOrderPresenter instance) {
  }
}
