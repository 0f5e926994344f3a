/*
 * Dagger member injector for SearchActressActivity; injectMembers sets no fields on the instance.
 */
package com.pelvitec.movie.actress.mvp.ui.activity;

import dagger.MembersInjector;

public final class SearchActressActivity_MembersInjector implements MembersInjector<SearchActressActivity> {

  @Override
  public void injectMembers(SearchActressActivity instance) {
  }
}
