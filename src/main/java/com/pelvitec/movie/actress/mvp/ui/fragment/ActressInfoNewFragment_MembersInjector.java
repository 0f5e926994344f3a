/*
 * Implements Dagger's MembersInjector for ActressInfoNewFragment with an empty injectMembers body.
 */
package com.pelvitec.movie.actress.mvp.ui.fragment;

import dagger.MembersInjector;

public final class ActressInfoNewFragment_MembersInjector implements MembersInjector<ActressInfoNewFragment> {
  @Override
  public void injectMembers(ActressInfoNewFragment instance) {}
}
