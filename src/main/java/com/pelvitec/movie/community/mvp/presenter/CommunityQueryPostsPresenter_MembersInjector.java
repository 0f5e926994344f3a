/*
 * Implements Dagger's MembersInjector for CommunityQueryPostsPresenter; injectMembers has an empty
 * body, so calling it leaves the given instance exactly as it was.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

@SuppressWarnings("unchecked")
public final class CommunityQueryPostsPresenter_MembersInjector
    implements MembersInjector<CommunityQueryPostsPresenter> {

  public CommunityQueryPostsPresenter_MembersInjector() {}

  @Override
  public void injectMembers(CommunityQueryPostsPresenter instance) {}
}
