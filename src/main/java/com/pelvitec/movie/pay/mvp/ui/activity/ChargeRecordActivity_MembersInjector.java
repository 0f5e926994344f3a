/*
 * Dagger member injector for ChargeRecordActivity; it injects no fields, so injectMembers is
 * empty.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class ChargeRecordActivity_MembersInjector implements MembersInjector<ChargeRecordActivity> {
  @Override
  public void injectMembers(ChargeRecordActivity instance) {
  }

}
