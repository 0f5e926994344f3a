/*
 * Writes mGson and mApplication straight into a BindFlashUsdtModel, so those fields must be
 * reachable from this package. injectMembers is empty; the factory calls the static methods
 * instead.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class BindFlashUsdtModel_MembersInjector implements MembersInjector<BindFlashUsdtModel> {
  @Override
  public void injectMembers(BindFlashUsdtModel instance) {
  }

  public static void injectMGson(BindFlashUsdtModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BindFlashUsdtModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
