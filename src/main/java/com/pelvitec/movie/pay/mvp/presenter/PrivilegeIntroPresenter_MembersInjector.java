/*
 * Member injector for PrivilegeIntroPresenter whose injectMembers makes no change to the instance.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class PrivilegeIntroPresenter_MembersInjector implements MembersInjector<PrivilegeIntroPresenter> {
  public PrivilegeIntroPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(PrivilegeIntroPresenter instance) {
  }
}
