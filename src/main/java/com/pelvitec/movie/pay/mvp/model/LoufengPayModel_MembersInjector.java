/*
 * Static helpers that assign a Gson and an Application to a LoufengPayModel's fields, called by
 * LoufengPayModel_Factory right after construction.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class LoufengPayModel_MembersInjector
    implements MembersInjector<LoufengPayModel> {

  @Override
  public void injectMembers(LoufengPayModel instance) {
    // Members are set by the factory through the static inject methods.
  }

  /**
   * This is a plain assignment, so a null argument leaves the field null and a second call
   * replaces the first value.
   */
  public static void injectMGson(LoufengPayModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LoufengPayModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
