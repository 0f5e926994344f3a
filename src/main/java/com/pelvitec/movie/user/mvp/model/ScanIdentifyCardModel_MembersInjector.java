/*
 * Field setters that ScanIdentifyCardModel_Factory calls right after construction; they write the
 * fields directly, so those fields cannot be private.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ScanIdentifyCardModel_MembersInjector
    implements MembersInjector<ScanIdentifyCardModel> {
  public static void injectMGson(ScanIdentifyCardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ScanIdentifyCardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Left empty; calling it on a model sets no fields.
   */
  @Override
  public void injectMembers(ScanIdentifyCardModel instance) {
  }
}
