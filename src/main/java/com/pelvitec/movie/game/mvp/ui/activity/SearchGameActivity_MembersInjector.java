/*
 * Members injector for SearchGameActivity; injectMembers is empty, so injection sets no fields on
 * it.
 */
package com.pelvitec.movie.game.mvp.ui.activity;

import dagger.MembersInjector;

public final class SearchGameActivity_MembersInjector implements MembersInjector<SearchGameActivity> {
  @Override
  public void injectMembers(SearchGameActivity instance) {
  }

}
