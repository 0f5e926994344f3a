/*
 * Static setters that assign Gson and Application values to a ModifyPasswordModel's fields, used
 * by ModifyPasswordModel_Factory after it constructs the model.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ModifyPasswordModel_MembersInjector
    implements MembersInjector<ModifyPasswordModel> {

  @Override
  public void injectMembers(ModifyPasswordModel instance) {
    // Members are set by the factory through the static inject methods.
  }

  /**
   * Plain field write, with no null check; calling it again replaces the previous value.
   */
  public static void injectMGson(ModifyPasswordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ModifyPasswordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
