/*
 * Dagger member injector for CashInOderNewActivity; it injects no fields, so injectMembers is
 * empty.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class CashInOderNewActivity_MembersInjector implements MembersInjector<CashInOderNewActivity> {
  @Override
  public void injectMembers(CashInOderNewActivity instance) {
  }

}
