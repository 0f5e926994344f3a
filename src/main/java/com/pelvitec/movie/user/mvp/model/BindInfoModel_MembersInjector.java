/*
 * Injects Gson and Application into a BindInfoModel that already exists, at two levels. The
 * HBaseModel setters run first, and then this class's static setters assign BindInfoModel's mGson
 * and mApplication directly. BindInfoModel_Factory calls the same static setters, so a model built
 * by the factory and one injected here end up with the same fields set.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindInfoModel_MembersInjector implements MembersInjector<BindInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(BindInfoModel instance) {

    // Each provider is asked again for the subclass-level calls below, so the two levels may
    // receive different objects.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
      injectMGson(instance, mGsonProvider.get());
      injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly. A null argument leaves the field null.
   */
  public static void injectMGson(BindInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BindInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
