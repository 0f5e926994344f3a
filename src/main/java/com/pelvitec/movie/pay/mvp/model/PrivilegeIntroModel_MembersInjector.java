package com.pelvitec.movie.pay.mvp.model;

import dagger.MembersInjector;

/**
 * Has no static setters. All injected fields belong to HBaseModel.
 */
public final class PrivilegeIntroModel_MembersInjector
    implements MembersInjector<PrivilegeIntroModel> {

  @Override
  public void injectMembers(PrivilegeIntroModel instance) {
    // Members are set by the factory through HBaseModel_MembersInjector.
  }
}
