/*
 * Fills mGson and mApplication on a ClearCacheModel that already exists, asking each provider
 * once. The model's UserDao is left alone, because the constructor creates it. The static setters
 * are the same ones ClearCacheModel_Factory calls after construction, so both paths set the same
 * fields.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearCacheModel_MembersInjector implements MembersInjector<ClearCacheModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClearCacheModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(ClearCacheModel instance) {

      injectMGson(instance, mGsonProvider.get());
      injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly. A null argument clears it.
   */
  public static void injectMGson(ClearCacheModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ClearCacheModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
