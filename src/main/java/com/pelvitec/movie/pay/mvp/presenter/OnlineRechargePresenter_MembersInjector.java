/*
 * Implements the MembersInjector contract for OnlineRechargePresenter; injectMembers leaves the
 * instance untouched.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class OnlineRechargePresenter_MembersInjector implements MembersInjector<OnlineRechargePresenter> {
  public OnlineRechargePresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(OnlineRechargePresenter instance) {
  }
}
