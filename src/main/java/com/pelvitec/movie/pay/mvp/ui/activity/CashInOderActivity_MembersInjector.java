/*
 * Dagger member injector for CashInOderActivity; it injects no fields, so injectMembers is empty.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class CashInOderActivity_MembersInjector implements MembersInjector<CashInOderActivity> {
  @Override
  public void injectMembers(CashInOderActivity instance) {
  }

}
