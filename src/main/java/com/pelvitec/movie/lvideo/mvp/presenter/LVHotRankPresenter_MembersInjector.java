/*
 * Implements Dagger's MembersInjector for LVHotRankPresenter with an empty injectMembers, so
 * calling it leaves the instance unchanged.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class LVHotRankPresenter_MembersInjector implements MembersInjector<LVHotRankPresenter> {

  public LVHotRankPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(LVHotRankPresenter instance) {
  }
}
