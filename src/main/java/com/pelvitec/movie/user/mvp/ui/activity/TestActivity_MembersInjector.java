/*
 * Dagger members injector for TestActivity with no fields to inject: create returns a new injector
 * and injectMembers does nothing.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {


  public TestActivity_MembersInjector() {
  }

  public static MembersInjector<TestActivity> create(
    ) {
    return new TestActivity_MembersInjector();
  }


  @Override
  public void injectMembers(TestActivity instance) {
  }

}
