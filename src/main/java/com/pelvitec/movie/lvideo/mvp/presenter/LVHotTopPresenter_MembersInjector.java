/*
 * Dagger MembersInjector for LVHotTopPresenter whose injectMembers has an empty body, so an
 * injected instance is left as it was.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class LVHotTopPresenter_MembersInjector implements MembersInjector<LVHotTopPresenter> {

  public LVHotTopPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(LVHotTopPresenter instance) {
  }
}
