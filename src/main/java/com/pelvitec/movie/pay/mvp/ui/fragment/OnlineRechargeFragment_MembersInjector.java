package com.pelvitec.movie.pay.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector type for OnlineRechargeFragment; no members declared here.
 */
public final class OnlineRechargeFragment_MembersInjector implements MembersInjector<OnlineRechargeFragment> {

  // The component sets what this class needs itself, so this does nothing.
  @Override
  public void injectMembers(OnlineRechargeFragment instance) {
  }
}
