/*
 * Dagger members injector for ScanIdentifyCardActivity; injectMembers does nothing to the
 * instance.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class ScanIdentifyCardActivity_MembersInjector
    implements MembersInjector<ScanIdentifyCardActivity> {

  @Override
  public void injectMembers(ScanIdentifyCardActivity instance) {

  }

}
