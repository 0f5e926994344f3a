/*
 * Dagger members injector for PromotionShareActivity; its injectMembers leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class PromotionShareActivity_MembersInjector implements MembersInjector<PromotionShareActivity> {

  @Override
  public void injectMembers(PromotionShareActivity instance) {

  }
}
