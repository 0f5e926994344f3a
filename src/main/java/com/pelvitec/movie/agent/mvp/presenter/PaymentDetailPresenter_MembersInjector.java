/*
 * Injects nothing into a PaymentDetailPresenter, because injectMembers has an empty body.
 */
package com.pelvitec.movie.agent.mvp.presenter;

import dagger.MembersInjector;

public final class PaymentDetailPresenter_MembersInjector implements MembersInjector<PaymentDetailPresenter> {
  @Override
  public void injectMembers(PaymentDetailPresenter instance) {
  }
}
