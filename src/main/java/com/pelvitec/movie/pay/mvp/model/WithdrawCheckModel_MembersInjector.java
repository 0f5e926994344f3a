package com.pelvitec.movie.pay.mvp.model;

import dagger.MembersInjector;

/**
 * Member injector for WithdrawCheckModel whose injectMembers changes nothing on the instance.
 */
public final class WithdrawCheckModel_MembersInjector implements MembersInjector<WithdrawCheckModel> {

  @Override
  public void injectMembers(WithdrawCheckModel instance) {
  }

}
