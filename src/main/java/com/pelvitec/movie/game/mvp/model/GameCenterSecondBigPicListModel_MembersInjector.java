/*
 * Performs field injection of Gson and Application into a GameCenterSecondBigPicListModel.
 * injectMembers reads one value from each stored provider and forwards it to a static setter. The
 * factory calls the same setters after constructing the model.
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
public final class GameCenterSecondBigPicListModel_MembersInjector implements MembersInjector<GameCenterSecondBigPicListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GameCenterSecondBigPicListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GameCenterSecondBigPicListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GameCenterSecondBigPicListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GameCenterSecondBigPicListModel instance) {
    // Reads each provider at call time, so every injection gets whatever the provider supplies at
    // that moment, possibly a new object each time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Writes straight into the model's field, so mGson has to stay non-final and reachable from this
  // package for this to compile.
  public static void injectMGson(GameCenterSecondBigPicListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GameCenterSecondBigPicListModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
