/*
 * Dagger MembersInjector for RedemptionRecordFragment; injectMembers sets nothing, so the passed
 * instance stays unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RedemptionRecordFragment_MembersInjector implements MembersInjector<RedemptionRecordFragment> {
  @Override
  public void injectMembers(RedemptionRecordFragment instance) {
  }

}
