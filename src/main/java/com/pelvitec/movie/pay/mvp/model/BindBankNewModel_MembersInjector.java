/*
 * Does no field injection; injectMembers leaves a BindBankNewModel unchanged.
 */
package com.pelvitec.movie.pay.mvp.model;

import dagger.MembersInjector;

public final class BindBankNewModel_MembersInjector implements MembersInjector<BindBankNewModel> {
  @Override
  public void injectMembers(BindBankNewModel instance) {
  }
}
