/*
 * Builds GameCenterSecondListModel objects by constructor injection of the repository manager
 * followed by field injection of Gson and Application. get() reads each of the three providers
 * once, so each call yields a new model whose dependencies follow the providers' scoping. The
 * field assignments go through the static setters on GameCenterSecondListModel_MembersInjector.
 * newGameCenterSecondListModel runs only the constructor.
 */
package com.pelvitec.movie.game.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameCenterSecondListModel_Factory implements Factory<GameCenterSecondListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  // Kept separately from the repository manager because Gson is set on a field after construction,
  // not passed to the constructor.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GameCenterSecondListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GameCenterSecondListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static GameCenterSecondListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must exist before the setters below can write into it, so construction comes
    // first.
    GameCenterSecondListModel instance = new GameCenterSecondListModel(repositoryManagerProvider.get());
    GameCenterSecondListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Both field setters have run by the time the instance is returned; omitting one would leave
    // that field without its provider's value.
    GameCenterSecondListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GameCenterSecondListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GameCenterSecondListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Gives a model with just its constructor argument; a caller must still inject mGson and
  // mApplication itself.
  public static GameCenterSecondListModel newGameCenterSecondListModel(
      IRepositoryManager repositoryManager) {
    return new GameCenterSecondListModel(repositoryManager);
  }
}
