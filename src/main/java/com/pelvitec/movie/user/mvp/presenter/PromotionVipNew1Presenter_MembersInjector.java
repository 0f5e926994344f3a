/*
 * injectMembers is empty, so it leaves a PromotionVipNew1Presenter exactly as it was passed in.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class PromotionVipNew1Presenter_MembersInjector implements MembersInjector<PromotionVipNew1Presenter> {
  @Override
  public void injectMembers(PromotionVipNew1Presenter instance) {
  }
}
