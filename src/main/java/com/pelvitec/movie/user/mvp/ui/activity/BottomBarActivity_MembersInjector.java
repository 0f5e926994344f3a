/*
 * MembersInjector for BottomBarActivity; injectMembers does nothing, so no fields are set.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class BottomBarActivity_MembersInjector
    implements MembersInjector<BottomBarActivity> {

  @Override
  public void injectMembers(BottomBarActivity instance) {
  }
}
