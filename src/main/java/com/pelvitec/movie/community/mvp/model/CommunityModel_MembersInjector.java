/*
 * Assigns Gson and Application to the fields of a CommunityModel that already exists, taking one
 * value from each stored provider per injectMembers call. CommunityModel_Factory calls the static
 * setters directly instead of going through injectMembers.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityModel_MembersInjector implements MembersInjector<CommunityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommunityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityModel instance) {
    // Repeated calls overwrite both fields with whatever the providers return at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null Gson is stored as is.
   */
  public static void injectMGson(CommunityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommunityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
