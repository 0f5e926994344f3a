/*
 * injectMembers has an empty body, so a PromotionVipNewPresenter passed to it stays unchanged.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class PromotionVipNewPresenter_MembersInjector implements MembersInjector<PromotionVipNewPresenter> {
  @Override
  public void injectMembers(PromotionVipNewPresenter instance) {
  }
}
