/*
 * Holds the setters that SystemMessageModel_Factory calls after construction. Each assigns
 * SystemMessageModel's package-visible mGson or mApplication field, while injectMembers does
 * nothing.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class SystemMessageModel_MembersInjector implements MembersInjector<SystemMessageModel> {
  @Override
  public void injectMembers(SystemMessageModel instance) {}

  /**
   * Direct field assignment: if mGson became private in SystemMessageModel, this would no longer
   * compile.
   */
  public static void injectMGson(SystemMessageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SystemMessageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
