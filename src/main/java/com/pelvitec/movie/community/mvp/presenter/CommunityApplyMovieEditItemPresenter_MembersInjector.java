/*
 * Fills MembersInjector for this presenter; injectMembers is empty, so the instance is left as is.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class CommunityApplyMovieEditItemPresenter_MembersInjector implements MembersInjector<CommunityApplyMovieEditItemPresenter> {

  @Override
  public void injectMembers(CommunityApplyMovieEditItemPresenter instance) {

  }
}
