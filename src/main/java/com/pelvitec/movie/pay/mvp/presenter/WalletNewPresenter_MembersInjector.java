/*
 * Member injector for WalletNewPresenter; injectMembers sets nothing and leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class WalletNewPresenter_MembersInjector implements MembersInjector<WalletNewPresenter> {
  @Override
  public void injectMembers(WalletNewPresenter instance) {}
}
