/*
 * Injects Gson and Application into the fields of an already built
 * GameCenterSecondSmallPicListModel. injectMembers reads one value from each provider and passes
 * it to the static setters. GameCenterSecondSmallPicListModel_Factory calls those setters directly
 * after it constructs a model.
 */
package com.pelvitec.movie.game.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameCenterSecondSmallPicListModel_MembersInjector implements MembersInjector<GameCenterSecondSmallPicListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GameCenterSecondSmallPicListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GameCenterSecondSmallPicListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GameCenterSecondSmallPicListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GameCenterSecondSmallPicListModel instance) {
    // Queries each provider at call time, once per field, so repeated calls can assign different
    // Gson or Application objects if the providers are unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Sets the field directly, which requires mGson to be a non-final field accessible from this
  // package.
  public static void injectMGson(GameCenterSecondSmallPicListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GameCenterSecondSmallPicListModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
