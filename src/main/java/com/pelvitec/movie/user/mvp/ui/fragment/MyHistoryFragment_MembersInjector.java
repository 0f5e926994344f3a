/*
 * Dagger member injector for MyHistoryFragment; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

public final class MyHistoryFragment_MembersInjector
    implements MembersInjector<MyHistoryFragment> {
  @Override
  public void injectMembers(MyHistoryFragment instance) {}
}
