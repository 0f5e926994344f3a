/*
 * Fills MembersInjector for this presenter; injectMembers has no statements and leaves the
 * instance unchanged.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class CommunityApplyMovieEditPresenter_MembersInjector implements MembersInjector<CommunityApplyMovieEditPresenter> {

  @Override
  public void injectMembers(CommunityApplyMovieEditPresenter instance) {

  }
}
