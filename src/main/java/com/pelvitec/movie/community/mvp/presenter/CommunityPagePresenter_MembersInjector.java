/*
 * Implements Dagger's MembersInjector for CommunityPagePresenter with an empty injectMembers that
 * leaves the instance unchanged.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

@SuppressWarnings("unchecked")
public final class CommunityPagePresenter_MembersInjector
    implements MembersInjector<CommunityPagePresenter> {

  public CommunityPagePresenter_MembersInjector() {}

  @Override
  public void injectMembers(CommunityPagePresenter instance) {}
}
