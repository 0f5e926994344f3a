/*
 * Implements the members-injector contract for RedemptionRecordPresenter with a no-op
 * injectMembers.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class RedemptionRecordPresenter_MembersInjector
    implements MembersInjector<RedemptionRecordPresenter> {
  @Override
  public void injectMembers(RedemptionRecordPresenter instance) {}
}
