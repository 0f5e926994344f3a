/*
 * Sets the Gson and Application fields on an existing FeedBackOrderModel, taking each value from a
 * Provider that is stored when the injector is built.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackOrderModel_MembersInjector implements MembersInjector<FeedBackOrderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FeedBackOrderModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call asks both providers again, so repeated calls share one Gson or Application only if
   * the providers are scoped to hand back one object.
   */
  @Override
  public void injectMembers(FeedBackOrderModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FeedBackOrderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FeedBackOrderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
