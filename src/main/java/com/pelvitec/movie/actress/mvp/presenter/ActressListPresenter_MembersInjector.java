/*
 * Members injector for ActressListPresenter with an empty body, because the presenter declares no
 * injected fields itself.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import dagger.MembersInjector;

public final class ActressListPresenter_MembersInjector implements MembersInjector<ActressListPresenter> {
  public ActressListPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(final ActressListPresenter instance) {
  }
}
