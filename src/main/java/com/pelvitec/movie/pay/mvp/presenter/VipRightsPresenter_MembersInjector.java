/*
 * Dagger members injector for VipRightsPresenter whose injectMembers makes no changes to the
 * instance.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class VipRightsPresenter_MembersInjector implements MembersInjector<VipRightsPresenter> {
  public VipRightsPresenter_MembersInjector() {
  }

  public void injectMembers(VipRightsPresenter instance) {
  }
}
