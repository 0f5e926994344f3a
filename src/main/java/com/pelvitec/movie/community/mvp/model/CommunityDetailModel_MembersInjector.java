/*
 * Sets the Gson and Application fields of a CommunityDetailModel that already exists. The values
 * come from two stored providers, which are read once each per injectMembers call. The factory
 * calls the static setters directly after construction.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityDetailModel_MembersInjector implements MembersInjector<CommunityDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityDetailModel instance) {
    // The Gson is written before the Application, the same order the factory uses.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommunityDetailModel instance, Gson mGson) {
    // Assigned straight from this package, so the field must be non-private; a null instance
    // throws NullPointerException.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommunityDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
