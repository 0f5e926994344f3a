/*
 * Sets mGson and mApplication on an existing CommunityPageModel from two stored providers, via
 * Dagger's MembersInjector. The static setters are shared with CommunityPageModel_Factory, which
 * calls them right after construction.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityPageModel_MembersInjector implements MembersInjector<CommunityPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityPageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityPageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommunityPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityPageModel instance) {
    // Gson is fetched and set before Application, and each provider is queried once per call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommunityPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Direct write to the field, so it must stay non-private for this class to compile.
   */
  public static void injectMApplication(CommunityPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
