/*
 * Dagger MembersInjector for UploadRechargeRecordActivity; injectMembers does nothing to the
 * instance.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class UploadRechargeRecordActivity_MembersInjector
    implements MembersInjector<UploadRechargeRecordActivity> {

  @Override
  public void injectMembers(UploadRechargeRecordActivity instance) {
  }
}
