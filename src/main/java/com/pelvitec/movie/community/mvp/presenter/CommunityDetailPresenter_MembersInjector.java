/*
 * Fills MembersInjector for this presenter; injectMembers is empty and leaves the instance alone.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class CommunityDetailPresenter_MembersInjector implements MembersInjector<CommunityDetailPresenter> {

  @Override
  public void injectMembers(CommunityDetailPresenter instance) {

  }
}
