/*
 * Member injector for WithdrawCheckPresenter; injectMembers sets nothing and leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class WithdrawCheckPresenter_MembersInjector
    implements MembersInjector<WithdrawCheckPresenter> {
  @Override
  public void injectMembers(WithdrawCheckPresenter instance) {}
}
