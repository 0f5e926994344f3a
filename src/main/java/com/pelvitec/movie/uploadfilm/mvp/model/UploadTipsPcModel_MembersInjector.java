/*
 * Fills the mGson and mApplication fields of an already constructed UploadTipsPcModel.
 * injectMembers takes one value from each provider and assigns it through the static setters,
 * which UploadTipsPcModel_Factory also calls directly with its own values. The fields are written
 * by plain assignment, so they must stay reachable from this package.
 */
package com.pelvitec.movie.uploadfilm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadTipsPcModel_MembersInjector implements MembersInjector<UploadTipsPcModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadTipsPcModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UploadTipsPcModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UploadTipsPcModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UploadTipsPcModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Overwrites any earlier value; a null argument is stored as it is.
   */
  public static void injectMGson(UploadTipsPcModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Like injectMGson, a plain assignment with no checks on the argument.
   */
  public static void injectMApplication(UploadTipsPcModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
