/*
 * Dagger members injector for PromotionVipNewActivity; its injectMembers leaves the given
 * instance's fields untouched.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class PromotionVipNewActivity_MembersInjector implements MembersInjector<PromotionVipNewActivity> {

  @Override
  public void injectMembers(PromotionVipNewActivity instance) {

  }
}
