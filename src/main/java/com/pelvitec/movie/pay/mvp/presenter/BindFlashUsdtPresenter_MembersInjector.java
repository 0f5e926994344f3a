/*
 * Fulfils MembersInjector for BindFlashUsdtPresenter; injectMembers has an empty body, changing
 * nothing.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class BindFlashUsdtPresenter_MembersInjector implements MembersInjector<BindFlashUsdtPresenter> {
  @Override
  public void injectMembers(BindFlashUsdtPresenter instance) {
  }
}
