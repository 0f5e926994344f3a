package com.pelvitec.movie.pay.mvp.model;

import dagger.MembersInjector;

/**
 * Member injector for WalletNewModel; injectMembers makes no change.
 */
public final class WalletNewModel_MembersInjector implements MembersInjector<WalletNewModel> {

  @Override
  public void injectMembers(WalletNewModel instance) {
  }

}
