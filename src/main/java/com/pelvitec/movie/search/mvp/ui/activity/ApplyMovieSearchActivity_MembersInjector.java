/*
 * Satisfies Dagger's MembersInjector contract for ApplyMovieSearchActivity; injectMembers leaves
 * every field untouched.
 */
package com.pelvitec.movie.search.mvp.ui.activity;

import dagger.MembersInjector;

public final class ApplyMovieSearchActivity_MembersInjector implements MembersInjector<ApplyMovieSearchActivity> {
  @Override
  public void injectMembers(ApplyMovieSearchActivity instance) {
  }
}
