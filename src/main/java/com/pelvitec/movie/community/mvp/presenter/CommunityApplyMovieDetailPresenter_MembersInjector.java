/*
 * Fills MembersInjector for this presenter; injectMembers has an empty body, so it changes
 * nothing.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class CommunityApplyMovieDetailPresenter_MembersInjector implements MembersInjector<CommunityApplyMovieDetailPresenter> {

  @Override
  public void injectMembers(CommunityApplyMovieDetailPresenter instance) {

  }
}
