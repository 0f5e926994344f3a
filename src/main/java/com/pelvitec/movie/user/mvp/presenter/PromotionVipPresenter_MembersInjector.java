/*
 * Dagger members injector for PromotionVipPresenter; injectMembers is empty and leaves the
 * instance unchanged.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class PromotionVipPresenter_MembersInjector implements MembersInjector<PromotionVipPresenter> {

  @Override
  public void injectMembers(PromotionVipPresenter instance) {
  }

}
