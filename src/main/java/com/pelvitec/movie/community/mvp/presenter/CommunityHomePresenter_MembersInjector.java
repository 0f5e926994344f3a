/*
 * Implements Dagger's MembersInjector for CommunityHomePresenter; injectMembers has an empty body
 * and leaves the instance untouched.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

@SuppressWarnings("unchecked")
public final class CommunityHomePresenter_MembersInjector
    implements MembersInjector<CommunityHomePresenter> {

  public CommunityHomePresenter_MembersInjector() {}

  @Override
  public void injectMembers(CommunityHomePresenter instance) {}
}
