/*
 * MembersInjector for VipBuyNewActivity whose injectMembers body is empty.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class VipBuyNewActivity_MembersInjector
    implements MembersInjector<VipBuyNewActivity> {

  @Override
  public void injectMembers(VipBuyNewActivity instance) {
  }
}
