/*
 * Dagger member injector for LoufengPayActivity; it injects no fields, so injectMembers is empty.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class LoufengPayActivity_MembersInjector implements MembersInjector<LoufengPayActivity> {
  @Override
  public void injectMembers(LoufengPayActivity instance) {
  }

}
