/*
 * Dagger MembersInjector for LVRecommendPresenter with an empty injectMembers, so calling it
 * changes nothing on the given instance.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class LVRecommendPresenter_MembersInjector implements MembersInjector<LVRecommendPresenter> {

  public LVRecommendPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(LVRecommendPresenter instance) {
  }
}
