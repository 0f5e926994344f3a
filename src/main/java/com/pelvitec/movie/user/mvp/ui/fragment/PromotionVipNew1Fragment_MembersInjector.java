/*
 * Dagger MembersInjector for PromotionVipNew1Fragment; injectMembers sets nothing, so the passed
 * instance stays unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionVipNew1Fragment_MembersInjector implements MembersInjector<PromotionVipNew1Fragment> {
  @Override
  public void injectMembers(PromotionVipNew1Fragment instance) {
  }

}
