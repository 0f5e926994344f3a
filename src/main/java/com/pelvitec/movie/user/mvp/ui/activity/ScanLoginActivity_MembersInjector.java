/*
 * Dagger members injector for ScanLoginActivity; injectMembers leaves the instance untouched.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class ScanLoginActivity_MembersInjector
    implements MembersInjector<ScanLoginActivity> {

  @Override
  public void injectMembers(ScanLoginActivity instance) {

  }

}
