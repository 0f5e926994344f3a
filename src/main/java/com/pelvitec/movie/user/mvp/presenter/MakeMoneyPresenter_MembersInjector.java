/*
 * Dagger MembersInjector for MakeMoneyPresenter whose injectMembers leaves the given instance
 * unchanged.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MakeMoneyPresenter_MembersInjector implements MembersInjector<MakeMoneyPresenter> {
  @Override
  public void injectMembers(MakeMoneyPresenter instance) {
  }
}
