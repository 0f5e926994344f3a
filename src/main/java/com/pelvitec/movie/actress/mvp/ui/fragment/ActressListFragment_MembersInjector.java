/*
 * Implements Dagger's MembersInjector for ActressListFragment with an empty injectMembers body.
 */
package com.pelvitec.movie.actress.mvp.ui.fragment;

import dagger.MembersInjector;

public final class ActressListFragment_MembersInjector implements MembersInjector<ActressListFragment> {
  @Override
  public void injectMembers(ActressListFragment instance) {}
}
