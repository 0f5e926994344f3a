/*
 * Members injector for MostPlayPresenter with an empty body, since the presenter has no injected
 * fields of its own.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import dagger.MembersInjector;

public final class MostPlayPresenter_MembersInjector implements MembersInjector<MostPlayPresenter> {
  public MostPlayPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(final MostPlayPresenter instance) {
  }
}
