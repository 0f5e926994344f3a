/*
 * injectMembers is empty, so this injector changes nothing on a SwitchPresenter.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class SwitchPresenter_MembersInjector implements MembersInjector<SwitchPresenter> {
  @Override
  public void injectMembers(SwitchPresenter instance) {
  }
}
