/*
 * Members injector for MovieListPresenter with an empty body, matching a presenter that declares
 * no injected fields.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import dagger.MembersInjector;

public final class MovieListPresenter_MembersInjector implements MembersInjector<MovieListPresenter> {
  public MovieListPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(final MovieListPresenter instance) {
  }
}
