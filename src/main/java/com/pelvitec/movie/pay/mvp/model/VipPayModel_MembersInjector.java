/*
 * Member injector for VipPayModel; injectMembers leaves the instance untouched.
 */
package com.pelvitec.movie.pay.mvp.model;

import dagger.MembersInjector;

public final class VipPayModel_MembersInjector implements MembersInjector<VipPayModel> {

  @Override
  public void injectMembers(VipPayModel instance) {
  }

}
