package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

/**
 * This injector sets no fields; injectMembers returns without touching the instance.
 */
public final class MypromotionActivity_MembersInjector implements MembersInjector<MypromotionActivity> {

  @Override
  public void injectMembers(MypromotionActivity instance) {

  }
}
