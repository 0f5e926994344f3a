/*
 * Dagger members injector for VipBuyPresenter; injectMembers sets nothing on the instance.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class VipBuyPresenter_MembersInjector implements MembersInjector<VipBuyPresenter> {
  public VipBuyPresenter_MembersInjector() {
  }

  public void injectMembers(VipBuyPresenter instance) {
  }
}
