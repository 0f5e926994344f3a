/*
 * Member injector for WalletTutorialsPresenter; injectMembers sets nothing and leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class WalletTutorialsPresenter_MembersInjector
    implements MembersInjector<WalletTutorialsPresenter> {
  @Override
  public void injectMembers(WalletTutorialsPresenter instance) {}
}
