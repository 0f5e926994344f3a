/*
 * Fills the Gson and Application fields of a GameCenterHorizontalModel that has already been
 * constructed. injectMembers pulls one value from each provider and passes it to the static
 * setters. The model's factory also calls those setters directly, with values it has fetched
 * itself.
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
public final class GameCenterHorizontalModel_MembersInjector implements MembersInjector<GameCenterHorizontalModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GameCenterHorizontalModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GameCenterHorizontalModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GameCenterHorizontalModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Sets mGson before mApplication, and queries each provider once per call, so injecting the same
  // instance again may assign different objects.
  @Override
  public void injectMembers(GameCenterHorizontalModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Assigns the field directly, which requires mGson to be non-final and accessible from this
  // package.
  public static void injectMGson(GameCenterHorizontalModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GameCenterHorizontalModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
