/*
 * Fulfils the members-injection interface for UpLongVideoPresenter with an empty injectMembers, so
 * calling it changes nothing.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class UpLongVideoPresenter_MembersInjector implements MembersInjector<UpLongVideoPresenter> {

  @Override
  public void injectMembers(UpLongVideoPresenter instance) {
    
  }
}
