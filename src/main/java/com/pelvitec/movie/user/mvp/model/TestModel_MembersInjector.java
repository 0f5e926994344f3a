/*
 * Holds the static setters TestModel_Factory calls after construction. Each writes TestModel's
 * package-visible mGson or mApplication directly, while injectMembers itself is empty.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class TestModel_MembersInjector implements MembersInjector<TestModel> {
  @Override
  public void injectMembers(TestModel instance) {}

  /**
   * Assigns the field directly, so it needs mGson to remain visible within this package.
   */
  public static void injectMGson(TestModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TestModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
