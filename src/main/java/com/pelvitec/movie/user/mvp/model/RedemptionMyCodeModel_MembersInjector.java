package com.pelvitec.movie.user.mvp.model;

import dagger.MembersInjector;

/**
 * Empty because the model's injected fields all come from HBaseModel.
 */
public final class RedemptionMyCodeModel_MembersInjector
    implements MembersInjector<RedemptionMyCodeModel> {

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(RedemptionMyCodeModel instance) {
  }
}
