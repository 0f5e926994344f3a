/*
 * Injects nothing: injectMembers leaves the given WorksListPresenter unchanged.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class WorksListPresenter_MembersInjector implements MembersInjector<WorksListPresenter> {
  @Override
  public void injectMembers(WorksListPresenter instance) {
  }
}
