/*
 * Dagger member injector for HistoryFragment; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

public final class HistoryFragment_MembersInjector
    implements MembersInjector<HistoryFragment> {
  @Override
  public void injectMembers(HistoryFragment instance) {}
}
