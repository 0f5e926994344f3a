/*
 * Implements Dagger's MembersInjector for MovieListFragment with an empty injectMembers body.
 */
package com.pelvitec.movie.actress.mvp.ui.fragment;

import dagger.MembersInjector;

public final class MovieListFragment_MembersInjector implements MembersInjector<MovieListFragment> {
  @Override
  public void injectMembers(MovieListFragment instance) {}
}
