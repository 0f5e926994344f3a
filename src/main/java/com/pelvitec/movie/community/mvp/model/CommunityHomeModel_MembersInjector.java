/*
 * Sets the mGson and mApplication fields on an existing CommunityHomeModel.
 * CommunityHomeModel_Factory reuses the static injectMGson and injectMApplication right after
 * constructing the model, while injectMembers serves callers that already hold an instance.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityHomeModel_MembersInjector implements MembersInjector<CommunityHomeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityHomeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityHomeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommunityHomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityHomeModel instance) {
    // Each injectMembers call fetches values from both providers, overwriting whatever the fields
    // already held.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommunityHomeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Direct field write, so mApplication must not be made private.
   */
  public static void injectMApplication(CommunityHomeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
