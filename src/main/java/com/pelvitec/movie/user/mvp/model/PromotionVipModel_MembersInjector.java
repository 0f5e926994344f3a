package com.pelvitec.movie.user.mvp.model;

import dagger.MembersInjector;

/**
 * Empty because PromotionVipModel declares no injectable fields.
 */
@SuppressWarnings("ALL")
public final class PromotionVipModel_MembersInjector implements MembersInjector<PromotionVipModel> {

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(PromotionVipModel instance) {
  }
}
