/*
 * Fills the Gson and Application fields of an already constructed PostCommunityModel; the
 * repository manager is not handled here because it arrives through the constructor.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PostCommunityModel_MembersInjector implements MembersInjector<PostCommunityModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public PostCommunityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PostCommunityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PostCommunityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call pulls fresh values from both providers and overwrites whatever the two fields
   * already hold.
   */
  @Override
  public void injectMembers(PostCommunityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so mGson must stay visible to this package; the static form lets
   * the factory inject without a MembersInjector instance.
   */
  public static void injectMGson(PostCommunityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PostCommunityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
