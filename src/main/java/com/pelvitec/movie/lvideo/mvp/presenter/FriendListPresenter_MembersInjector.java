/*
 * injectMembers leaves any FriendListPresenter untouched. The factory sets its base fields.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class FriendListPresenter_MembersInjector implements MembersInjector<FriendListPresenter> {
  public FriendListPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(FriendListPresenter instance) {
  }
}
