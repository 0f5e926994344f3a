/*
 * Direct field setters for ScanLoginModel that ScanLoginModel_Factory calls after construction;
 * the fields must be reachable from this package.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ScanLoginModel_MembersInjector implements MembersInjector<ScanLoginModel> {
  public static void injectMGson(ScanLoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ScanLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Does nothing, so calling it leaves the fields unset.
   */
  @Override
  public void injectMembers(ScanLoginModel instance) {
  }
}
