/*
 * Static setters that put Gson and Application values into a NotExistModel's fields, called by
 * NotExistModel_Factory right after construction.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class NotExistModel_MembersInjector
    implements MembersInjector<NotExistModel> {

  @Override
  public void injectMembers(NotExistModel instance) {
    // Members are set by the factory through the static inject methods.
  }

  /**
   * A direct assignment with no check, so null is stored as given and a repeat call overwrites.
   */
  public static void injectMGson(NotExistModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NotExistModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
