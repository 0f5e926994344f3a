/*
 * Dagger MembersInjector for PromotionVipFragment; injectMembers sets nothing, so the passed
 * instance stays unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionVipFragment_MembersInjector implements MembersInjector<PromotionVipFragment> {
  @Override
  public void injectMembers(PromotionVipFragment instance) {
  }

}
