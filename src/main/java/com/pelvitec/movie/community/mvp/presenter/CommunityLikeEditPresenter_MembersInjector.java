/*
 * Implements Dagger's MembersInjector for CommunityLikeEditPresenter; its injectMembers body is
 * empty, so calling it leaves the instance unchanged.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

@SuppressWarnings("unchecked")
public final class CommunityLikeEditPresenter_MembersInjector
    implements MembersInjector<CommunityLikeEditPresenter> {

  public CommunityLikeEditPresenter_MembersInjector() {}

  @Override
  public void injectMembers(CommunityLikeEditPresenter instance) {}
}
