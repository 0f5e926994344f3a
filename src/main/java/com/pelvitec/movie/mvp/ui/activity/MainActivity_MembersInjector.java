/*
 * Dagger members injector for MainActivity; create returns a new instance and injectMembers
 * assigns no fields.
 */
package com.pelvitec.movie.mvp.ui.activity;

import dagger.MembersInjector;

public final class MainActivity_MembersInjector
    implements MembersInjector<MainActivity> {

  public MainActivity_MembersInjector() {
  }

  public static MembersInjector<MainActivity> create() {
    return new MainActivity_MembersInjector();
  }

  @Override
  public void injectMembers(MainActivity instance) {
  }
}
