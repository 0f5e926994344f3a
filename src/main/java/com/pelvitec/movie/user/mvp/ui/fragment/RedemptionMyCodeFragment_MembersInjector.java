/*
 * Dagger MembersInjector for RedemptionMyCodeFragment; injectMembers sets nothing, so the passed
 * instance stays unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RedemptionMyCodeFragment_MembersInjector implements MembersInjector<RedemptionMyCodeFragment> {
  @Override
  public void injectMembers(RedemptionMyCodeFragment instance) {
  }

}
