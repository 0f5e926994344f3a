/*
 * Member injector for LongVideoPresenter; injectMembers does nothing to the instance.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class LongVideoPresenter_MembersInjector implements MembersInjector<LongVideoPresenter> {

  @Override
  public void injectMembers(LongVideoPresenter instance) {
  }

}
