/*
 * injectMembers does nothing; the factory sets the base-presenter fields directly.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class WorksListNewPresenter_MembersInjector implements MembersInjector<WorksListNewPresenter> {
  @Override
  public void injectMembers(WorksListNewPresenter instance) {
  }
}
