package com.pelvitec.movie.user.mvp.model;

import dagger.MembersInjector;

/**
 * Empty: RedemptionRecordModel declares no injected fields beyond HBaseModel's.
 */
public final class RedemptionRecordModel_MembersInjector
    implements MembersInjector<RedemptionRecordModel> {

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(RedemptionRecordModel instance) {
  }
}
