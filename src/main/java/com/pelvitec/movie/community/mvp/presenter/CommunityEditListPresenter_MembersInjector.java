/*
 * Fills MembersInjector for this presenter; injectMembers is empty and makes no change.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class CommunityEditListPresenter_MembersInjector implements MembersInjector<CommunityEditListPresenter> {

  @Override
  public void injectMembers(CommunityEditListPresenter instance) {

  }
}
