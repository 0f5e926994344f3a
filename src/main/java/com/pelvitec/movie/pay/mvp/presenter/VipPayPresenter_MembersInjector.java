/*
 * Dagger members injector for VipPayPresenter; injectMembers leaves the instance as it is.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class VipPayPresenter_MembersInjector implements MembersInjector<VipPayPresenter> {
  public VipPayPresenter_MembersInjector() {
  }

  public void injectMembers(VipPayPresenter instance) {
  }
}
