/*
 * Dagger members injector for PrivilegeIntroActivity whose body injects no fields.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class PrivilegeIntroActivity_MembersInjector
    implements MembersInjector<PrivilegeIntroActivity> {

  @Override
  public void injectMembers(PrivilegeIntroActivity instance) {
  }
}
