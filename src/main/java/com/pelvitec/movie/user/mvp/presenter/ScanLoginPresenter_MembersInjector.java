/*
 * Fulfils the members-injector contract for ScanLoginPresenter, but injectMembers sets nothing.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class ScanLoginPresenter_MembersInjector
    implements MembersInjector<ScanLoginPresenter> {
  @Override
  public void injectMembers(ScanLoginPresenter instance) {}
}
