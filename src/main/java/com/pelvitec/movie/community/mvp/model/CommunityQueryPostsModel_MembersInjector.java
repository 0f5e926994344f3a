/*
 * Injects Gson and Application into the fields of an existing CommunityQueryPostsModel, taking one
 * value from each provider per injectMembers call. CommunityQueryPostsModel_Factory uses the
 * static setters directly, right after construction.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityQueryPostsModel_MembersInjector implements MembersInjector<CommunityQueryPostsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityQueryPostsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityQueryPostsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommunityQueryPostsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityQueryPostsModel instance) {
    // Gson is set before Application, and both fields are overwritten on every call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommunityQueryPostsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Plain field assignment, which requires mApplication to stay non-private. A null Application is
   * stored as is.
   */
  public static void injectMApplication(CommunityQueryPostsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
