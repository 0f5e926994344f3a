/*
 * Static setters that assign Gson and Application values to an OnlineRechargeModel's fields,
 * called by OnlineRechargeModel_Factory once the model exists.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class OnlineRechargeModel_MembersInjector
    implements MembersInjector<OnlineRechargeModel> {

  @Override
  public void injectMembers(OnlineRechargeModel instance) {
    // Members are set by the factory through the static inject methods.
  }

  /**
   * Plain assignment: a null value is stored as given and a later call replaces the earlier one.
   */
  public static void injectMGson(OnlineRechargeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OnlineRechargeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
