/*
 * Does no field injection; injectMembers leaves a CashInOderNewModel exactly as it was.
 */
package com.pelvitec.movie.pay.mvp.model;

import dagger.MembersInjector;

public final class CashInOderNewModel_MembersInjector implements MembersInjector<CashInOderNewModel> {
  @Override
  public void injectMembers(CashInOderNewModel instance) {
  }
}
