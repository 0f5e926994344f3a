/*
 * Dagger members injector for VipBuyNewPresenter whose injectMembers does nothing to the instance.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class VipBuyNewPresenter_MembersInjector implements MembersInjector<VipBuyNewPresenter> {
  public VipBuyNewPresenter_MembersInjector() {
  }

  public void injectMembers(VipBuyNewPresenter instance) {
  }
}
