/*
 * Dagger MembersInjector for WalletNewActivity; injecting sets no fields.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class WalletNewActivity_MembersInjector
    implements MembersInjector<WalletNewActivity> {

  @Override
  public void injectMembers(WalletNewActivity instance) {
  }
}
