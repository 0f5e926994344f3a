/*
 * Dagger MembersInjector for PaymentDetailActivity; the empty injectMembers sets no fields.
 */
package com.pelvitec.movie.agent.mvp.ui.activity;

import dagger.MembersInjector;

public final class PaymentDetailActivity_MembersInjector implements MembersInjector<PaymentDetailActivity> {
  @Override
  public void injectMembers(PaymentDetailActivity instance) {
  }
}
