/*
 * Dagger members injector whose injectMembers does nothing.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import dagger.MembersInjector;

public final class SVideoSearchResultPresenter_MembersInjector implements MembersInjector<SVideoSearchResultPresenter> {

  @Override
  public void injectMembers(SVideoSearchResultPresenter instance) {}
}
