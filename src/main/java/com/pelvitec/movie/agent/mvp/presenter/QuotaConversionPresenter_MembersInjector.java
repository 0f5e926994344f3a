/*
 * Injects nothing into a QuotaConversionPresenter, because injectMembers has an empty body.
 */
package com.pelvitec.movie.agent.mvp.presenter;

import dagger.MembersInjector;

public final class QuotaConversionPresenter_MembersInjector implements MembersInjector<QuotaConversionPresenter> {
  @Override
  public void injectMembers(QuotaConversionPresenter instance) {
  }
}
