/*
 * Fills the mGson and mApplication fields of an already built CommunityEditModel through Dagger's
 * MembersInjector contract. Each injectMembers call takes one value from each stored Provider. The
 * static inject methods let other code set a single field on its own.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityEditModel_MembersInjector implements MembersInjector<CommunityEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityEditModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityEditModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommunityEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityEditModel instance) {
    // Gson is set before Application. Each call asks the providers again, so the values depend on
    // how those providers are scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so mGson must stay visible within this package.
   */
  public static void injectMGson(CommunityEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommunityEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
