/*
 * Dagger members injector for UploadRechargeRecordPresenter; its injectMembers leaves the given
 * instance unchanged.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class UploadRechargeRecordPresenter_MembersInjector implements MembersInjector<UploadRechargeRecordPresenter> {
  public UploadRechargeRecordPresenter_MembersInjector() {
  }

  public void injectMembers(UploadRechargeRecordPresenter instance) {
  }
}
