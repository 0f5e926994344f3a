/*
 * Assigns mGson and mApplication directly on a BindUsdtModel, which requires those fields to be
 * visible from this package. injectMembers does nothing, so only the factory's static calls
 * inject.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class BindUsdtModel_MembersInjector implements MembersInjector<BindUsdtModel> {
  @Override
  public void injectMembers(BindUsdtModel instance) {
  }

  public static void injectMGson(BindUsdtModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BindUsdtModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
