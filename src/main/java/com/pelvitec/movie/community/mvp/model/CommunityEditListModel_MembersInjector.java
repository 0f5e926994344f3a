/*
 * Sets the Gson and Application fields of a CommunityEditListModel that already exists, reading
 * each of two stored providers once per injectMembers call. The factory uses the static setters
 * directly after construction.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityEditListModel_MembersInjector implements MembersInjector<CommunityEditListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityEditListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityEditListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityEditListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityEditListModel instance) {
    // Fields are written in the same order as in the factory: Gson first, then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommunityEditListModel instance, Gson mGson) {
    // Assigned directly from this package, so the field must not be private; a null instance
    // throws NullPointerException.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommunityEditListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
