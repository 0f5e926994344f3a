package com.pelvitec.movie.pay.mvp.model;

import dagger.MembersInjector;

/**
 * Has no static setters of its own. Every injected field is set through HBaseModel.
 */
public final class ModifyPayPasswordModel_MembersInjector
    implements MembersInjector<ModifyPayPasswordModel> {

  @Override
  public void injectMembers(ModifyPayPasswordModel instance) {
    // Members are set by the factory through HBaseModel_MembersInjector.
  }
}
