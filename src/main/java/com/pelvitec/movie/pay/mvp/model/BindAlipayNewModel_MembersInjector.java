/*
 * Performs no field injection; injectMembers leaves a BindAlipayNewModel exactly as it was.
 */
package com.pelvitec.movie.pay.mvp.model;

import dagger.MembersInjector;

public final class BindAlipayNewModel_MembersInjector implements MembersInjector<BindAlipayNewModel> {
  @Override
  public void injectMembers(BindAlipayNewModel instance) {
  }
}
