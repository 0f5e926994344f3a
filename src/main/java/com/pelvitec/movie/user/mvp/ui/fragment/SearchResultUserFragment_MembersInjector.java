/*
 * Implements Dagger's MembersInjector for SearchResultUserFragment; injectMembers leaves the given
 * instance unchanged, so no field is set through it.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultUserFragment_MembersInjector implements MembersInjector<SearchResultUserFragment> {
  @Override
  public void injectMembers(SearchResultUserFragment instance) {
  }
}
