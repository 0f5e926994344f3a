/*
 * Implements Dagger's MembersInjector for CommunityEditPresenter with an empty injectMembers that
 * leaves the instance unchanged.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

@SuppressWarnings("unchecked")
public final class CommunityEditPresenter_MembersInjector
    implements MembersInjector<CommunityEditPresenter> {

  public CommunityEditPresenter_MembersInjector() {}

  @Override
  public void injectMembers(CommunityEditPresenter instance) {}
}
