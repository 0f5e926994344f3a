package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

/**
 * Injects nothing, because every dependency arrives through the constructor or the base injector.
 */
public final class RedemptionCodePresenter_MembersInjector implements MembersInjector<RedemptionCodePresenter> {

  @Override
  public void injectMembers(RedemptionCodePresenter instance) {
  }

}
