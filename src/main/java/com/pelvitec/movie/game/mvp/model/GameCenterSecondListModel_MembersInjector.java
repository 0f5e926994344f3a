/*
 * Assigns the Gson and Application fields of an existing GameCenterSecondListModel. injectMembers
 * obtains one value from each provider and hands it to the static setters, which
 * GameCenterSecondListModel_Factory also uses right after construction.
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
public final class GameCenterSecondListModel_MembersInjector implements MembersInjector<GameCenterSecondListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GameCenterSecondListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GameCenterSecondListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GameCenterSecondListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GameCenterSecondListModel instance) {
    // Each provider is read once per call, so injecting the same model twice may replace its
    // fields with different objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // A plain field write, so mGson must be non-final and visible from this package.
  public static void injectMGson(GameCenterSecondListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GameCenterSecondListModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
