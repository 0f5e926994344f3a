/*
 * Dagger members injector whose injectMembers does nothing for this subclass.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import dagger.MembersInjector;

public final class SVideoSearchResultNewPresenter_MembersInjector implements MembersInjector<SVideoSearchResultNewPresenter> {

  @Override
  public void injectMembers(SVideoSearchResultNewPresenter instance) {}
}
