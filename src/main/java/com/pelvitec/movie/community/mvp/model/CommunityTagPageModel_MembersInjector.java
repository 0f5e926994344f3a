/*
 * Fills the mGson and mApplication fields of an existing CommunityTagPageModel.
 * CommunityTagPageModel_Factory also calls the static setters here right after it constructs a
 * model, so field injection follows the same path whether the object comes from the factory or is
 * handed in later.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityTagPageModel_MembersInjector implements MembersInjector<CommunityTagPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityTagPageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityTagPageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommunityTagPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityTagPageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommunityTagPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommunityTagPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
