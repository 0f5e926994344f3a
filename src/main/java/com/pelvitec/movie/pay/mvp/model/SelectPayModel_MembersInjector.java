package com.pelvitec.movie.pay.mvp.model;

import dagger.MembersInjector;

/**
 * Has no static setters. Every injected field is set through HBaseModel.
 */
public final class SelectPayModel_MembersInjector
    implements MembersInjector<SelectPayModel> {

  @Override
  public void injectMembers(SelectPayModel instance) {
    // Members are set by the factory through HBaseModel_MembersInjector.
  }
}
