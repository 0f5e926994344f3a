/*
 * Member injector for VipBuyModel whose injectMembers writes nothing to the instance.
 */
package com.pelvitec.movie.pay.mvp.model;

import dagger.MembersInjector;

public final class VipBuyModel_MembersInjector implements MembersInjector<VipBuyModel> {

  @Override
  public void injectMembers(VipBuyModel instance) {
  }

}
