/*
 * Injects Gson and Application into an already-built MyApplyMovieMainModel. It first applies
 * HBaseModel_MembersInjector's static setters and then this class's setters, which write
 * instance.mGson and instance.mApplication directly. MyApplyMovieMainModel_Factory performs the
 * same two-layer sequence right after it calls the constructor.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplyMovieMainModel_MembersInjector implements MembersInjector<MyApplyMovieMainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyApplyMovieMainModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyApplyMovieMainModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MyApplyMovieMainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyApplyMovieMainModel instance) {
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyApplyMovieMainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyApplyMovieMainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
