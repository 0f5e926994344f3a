/*
 * MembersInjector for BindVNBankPresenter whose injectMembers body is empty, so calling it has no
 * effect.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class BindVNBankPresenter_MembersInjector implements MembersInjector<BindVNBankPresenter> {
  @Override
  public void injectMembers(BindVNBankPresenter instance) {
  }
}
