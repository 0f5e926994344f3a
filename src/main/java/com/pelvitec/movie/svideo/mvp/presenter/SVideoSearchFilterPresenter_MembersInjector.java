/*
 * Dagger members injector whose injectMembers does nothing; the factory sets the presenter's
 * fields itself.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import dagger.MembersInjector;

public final class SVideoSearchFilterPresenter_MembersInjector implements MembersInjector<SVideoSearchFilterPresenter> {

  @Override
  public void injectMembers(SVideoSearchFilterPresenter instance) {}
}
