/*
 * Dagger injector for WalletWithdrawTipsActivity whose injectMembers leaves the instance
 * untouched.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class WalletWithdrawTipsActivity_MembersInjector
    implements MembersInjector<WalletWithdrawTipsActivity> {

  @Override
  public void injectMembers(WalletWithdrawTipsActivity instance) {
  }
}
