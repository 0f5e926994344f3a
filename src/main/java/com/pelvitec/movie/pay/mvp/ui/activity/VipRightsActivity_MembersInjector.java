/*
 * Dagger injector for VipRightsActivity; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class VipRightsActivity_MembersInjector
    implements MembersInjector<VipRightsActivity> {

  @Override
  public void injectMembers(VipRightsActivity instance) {
  }
}
