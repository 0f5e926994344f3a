/*
 * Implements Dagger's MembersInjector for CommunityPreviewPresenter; its injectMembers body is
 * empty, so calling it leaves the instance unchanged.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

@SuppressWarnings("unchecked")
public final class CommunityPreviewPresenter_MembersInjector
    implements MembersInjector<CommunityPreviewPresenter> {

  public CommunityPreviewPresenter_MembersInjector() {}

  @Override
  public void injectMembers(CommunityPreviewPresenter instance) {}
}
