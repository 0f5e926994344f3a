/*
 * Injects nothing into a PromotionsPresenter, because injectMembers has an empty body.
 */
package com.pelvitec.movie.agent.mvp.presenter;

import dagger.MembersInjector;

public final class PromotionsPresenter_MembersInjector implements MembersInjector<PromotionsPresenter> {
  @Override
  public void injectMembers(PromotionsPresenter instance) {
  }
}
