/*
 * A Dagger members injector for PayHelperActivity whose injectMembers does nothing.
 */
package com.pelvitec.movie.share.mvp.ui.activity;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class PayHelperActivity_MembersInjector implements MembersInjector<PayHelperActivity> {
  @Override
  public void injectMembers(PayHelperActivity instance) {
  }
}
