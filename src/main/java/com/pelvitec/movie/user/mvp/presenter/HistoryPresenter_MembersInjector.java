/*
 * Member injector for HistoryPresenter that leaves the instance unchanged, because its factory
 * sets the base fields directly.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class HistoryPresenter_MembersInjector implements MembersInjector<HistoryPresenter> {

  public HistoryPresenter_MembersInjector() {}

  @Override
  public void injectMembers(HistoryPresenter instance) {
    // Method is intentionally empty.
  }
}
