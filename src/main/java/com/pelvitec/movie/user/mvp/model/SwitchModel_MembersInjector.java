/*
 * Holds the static setters SwitchModel_Factory calls after HBaseModel's injection. Each writes
 * SwitchModel's mGson or mApplication field directly, while injectMembers leaves the instance
 * untouched.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class SwitchModel_MembersInjector implements MembersInjector<SwitchModel> {
  @Override
  public void injectMembers(SwitchModel instance) {}

  /**
   * The assignment needs mGson to be reachable from this package, or this setter stops compiling.
   */
  public static void injectMGson(SwitchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SwitchModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
