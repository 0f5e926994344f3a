/*
 * Member injector for WalletWithdrawTipsPresenter; injectMembers sets nothing and leaves the
 * instance unchanged.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class WalletWithdrawTipsPresenter_MembersInjector
    implements MembersInjector<WalletWithdrawTipsPresenter> {
  @Override
  public void injectMembers(WalletWithdrawTipsPresenter instance) {}
}
