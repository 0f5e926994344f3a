/*
 * Dagger MembersInjector for AVSearchFilterFragment whose injectMembers sets no fields at all.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import dagger.MembersInjector;

public final class AVSearchFilterFragment_MembersInjector implements MembersInjector<AVSearchFilterFragment> {
  @Override
  public void injectMembers(AVSearchFilterFragment instance) {
  }
}
