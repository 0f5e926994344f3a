/*
 * Fills MembersInjector for this presenter; injectMembers has an empty body and does nothing.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class CommunityApplyMoviePresenter_MembersInjector implements MembersInjector<CommunityApplyMoviePresenter> {

  @Override
  public void injectMembers(CommunityApplyMoviePresenter instance) {

  }
}
