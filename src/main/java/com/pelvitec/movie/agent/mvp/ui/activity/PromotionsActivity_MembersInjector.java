/*
 * Dagger MembersInjector for PromotionsActivity; injectMembers is empty and sets no fields.
 */
package com.pelvitec.movie.agent.mvp.ui.activity;

import dagger.MembersInjector;

public final class PromotionsActivity_MembersInjector implements MembersInjector<PromotionsActivity> {
  @Override
  public void injectMembers(PromotionsActivity instance) {
  }
}
