/*
 * MembersInjector for WalletTutorialsActivity; injectMembers has an empty body and sets nothing.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class WalletTutorialsActivity_MembersInjector
    implements MembersInjector<WalletTutorialsActivity> {

  @Override
  public void injectMembers(WalletTutorialsActivity instance) {
  }
}
