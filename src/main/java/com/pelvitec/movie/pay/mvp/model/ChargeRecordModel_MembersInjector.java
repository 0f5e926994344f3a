/*
 * Performs no field injection; injectMembers leaves a ChargeRecordModel untouched.
 */
package com.pelvitec.movie.pay.mvp.model;

import dagger.MembersInjector;

public final class ChargeRecordModel_MembersInjector implements MembersInjector<ChargeRecordModel> {
  @Override
  public void injectMembers(ChargeRecordModel instance) {
  }
}
