/*
 * Dagger MembersInjector for QuotaConversionActivity; injectMembers does nothing to the instance.
 */
package com.pelvitec.movie.agent.mvp.ui.activity;

import dagger.MembersInjector;

public final class QuotaConversionActivity_MembersInjector implements MembersInjector<QuotaConversionActivity> {
  @Override
  public void injectMembers(QuotaConversionActivity instance) {
  }
}
