/*
 * Dagger members injector for SwitchActivity that injects nothing: create builds a new injector
 * and injectMembers is empty.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class SwitchActivity_MembersInjector implements MembersInjector<SwitchActivity> {

  public SwitchActivity_MembersInjector() {}

  public static MembersInjector<SwitchActivity> create() {
    return new SwitchActivity_MembersInjector();
  }
 

  @Override
  public void injectMembers(SwitchActivity instance) {}
}
