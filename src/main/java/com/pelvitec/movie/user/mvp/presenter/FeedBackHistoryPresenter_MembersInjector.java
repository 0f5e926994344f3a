/*
 * Member injector for FeedBackHistoryPresenter whose injectMembers leaves the instance unchanged;
 * its factory sets the fields.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class FeedBackHistoryPresenter_MembersInjector implements MembersInjector<FeedBackHistoryPresenter> {
  public FeedBackHistoryPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(FeedBackHistoryPresenter instance) {
  }
}
