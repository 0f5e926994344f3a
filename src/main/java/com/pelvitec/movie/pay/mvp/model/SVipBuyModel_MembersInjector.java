/*
 * Static setters that assign Gson and Application values to an SVipBuyModel's fields, used by
 * SVipBuyModel_Factory after construction.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class SVipBuyModel_MembersInjector
    implements MembersInjector<SVipBuyModel> {

  @Override
  public void injectMembers(SVipBuyModel instance) {
    // Members are set by the factory through the static inject methods.
  }

  /**
   * A direct field write with no check, so null is stored as given and repeat calls overwrite.
   */
  public static void injectMGson(SVipBuyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SVipBuyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
