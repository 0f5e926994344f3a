/*
 * Implements the members-injector contract for ScanIdentifyCardPresenter with an injectMembers
 * that does nothing.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class ScanIdentifyCardPresenter_MembersInjector
    implements MembersInjector<ScanIdentifyCardPresenter> {
  @Override
  public void injectMembers(ScanIdentifyCardPresenter instance) {}
}
