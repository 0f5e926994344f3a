/*
 * injectMembers is empty, so member injection changes nothing on an existing
 * ModifyPasswordPresenter.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class ModifyPasswordPresenter_MembersInjector implements MembersInjector<ModifyPasswordPresenter> {
  public ModifyPasswordPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(ModifyPasswordPresenter instance) {
  }
}
