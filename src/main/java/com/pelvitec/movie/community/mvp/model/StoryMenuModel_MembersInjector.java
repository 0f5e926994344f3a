/*
 * Injects Gson and the Application into an existing StoryMenuModel by direct field assignment; the
 * repository manager is not part of it, as it goes through the constructor.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class StoryMenuModel_MembersInjector implements MembersInjector<StoryMenuModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public StoryMenuModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StoryMenuModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StoryMenuModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Resolves both providers on every call, so injecting the same model twice replaces its fields
   * with the latest provided values.
   */
  @Override
  public void injectMembers(StoryMenuModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StoryMenuModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Direct assignment requires mApplication to be non-private in StoryMenuModel.
   */
  public static void injectMApplication(StoryMenuModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
