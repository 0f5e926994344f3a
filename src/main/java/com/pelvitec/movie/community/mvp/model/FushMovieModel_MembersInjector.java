/*
 * Injects Gson and Application into an existing FushMovieModel. It uses
 * HBaseModel_MembersInjector's setters first, then this class's own static setters, which assign
 * instance.mGson and instance.mApplication directly. FushMovieModel_Factory calls the same setters
 * in the same order after it constructs a model.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FushMovieModel_MembersInjector implements MembersInjector<FushMovieModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FushMovieModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FushMovieModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FushMovieModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FushMovieModel instance) {
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FushMovieModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FushMovieModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
