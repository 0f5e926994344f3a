/*
 * Static setters that write the Gson and Application fields of an UploadRechargeRecordModel. The
 * factory calls them right after construction.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class UploadRechargeRecordModel_MembersInjector implements MembersInjector<UploadRechargeRecordModel> {
  /**
   * Assigns the field directly, so the field must be reachable from this package.
   */
  public static void injectMGson(UploadRechargeRecordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UploadRechargeRecordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  // The component sets what this class needs itself, so this does nothing.
  @Override
  public void injectMembers(UploadRechargeRecordModel instance) {
  }
}
