/*
 * Injects Gson and Application into a OneDollarDatingModel that already exists.
 * HBaseModel_MembersInjector's setters run first, then this class's static setters, which write
 * instance.mGson and instance.mApplication directly. OneDollarDatingModel_Factory applies the same
 * two layers in the same order after construction.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneDollarDatingModel_MembersInjector implements MembersInjector<OneDollarDatingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OneDollarDatingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OneDollarDatingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OneDollarDatingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OneDollarDatingModel instance) {
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OneDollarDatingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OneDollarDatingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
