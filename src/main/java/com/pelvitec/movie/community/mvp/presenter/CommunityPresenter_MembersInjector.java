/*
 * Implements Dagger's MembersInjector for CommunityPresenter; injectMembers has an empty body and
 * leaves the instance untouched.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

@SuppressWarnings("unchecked")
public final class CommunityPresenter_MembersInjector
    implements MembersInjector<CommunityPresenter> {

  public CommunityPresenter_MembersInjector() {}

  @Override
  public void injectMembers(CommunityPresenter instance) {}
}
