/*
 * Dagger members injector for RedemptionCodeActivity; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class RedemptionCodeActivity_MembersInjector implements MembersInjector<RedemptionCodeActivity> {

  @Override
  public void injectMembers(RedemptionCodeActivity instance) {

  }

}
