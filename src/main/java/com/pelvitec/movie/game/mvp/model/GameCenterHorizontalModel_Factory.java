/*
 * Builds GameCenterHorizontalModel objects for Dagger in two stages. The constructor receives the
 * repository manager, and then the static setters of the matching members injector fill in the
 * Gson and Application fields. Each get() pulls one value from each of the three providers. Every
 * call therefore returns a new model, and whether its collaborators are shared depends on how
 * those providers are scoped. newGameCenterHorizontalModel performs only the constructor stage.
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
public final class GameCenterHorizontalModel_Factory implements Factory<GameCenterHorizontalModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GameCenterHorizontalModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GameCenterHorizontalModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static GameCenterHorizontalModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager must be present at construction; the field setters come afterwards
    // because they write into an object that already exists.
    GameCenterHorizontalModel instance = new GameCenterHorizontalModel(repositoryManagerProvider.get());
    GameCenterHorizontalModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // After both setters have run, the instance is complete; if either were skipped, that field
    // would not receive its provider's value.
    GameCenterHorizontalModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GameCenterHorizontalModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GameCenterHorizontalModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Applies only the constructor argument, so a caller using this method must set mGson and
  // mApplication itself, for example through GameCenterHorizontalModel_MembersInjector.
  public static GameCenterHorizontalModel newGameCenterHorizontalModel(
      IRepositoryManager repositoryManager) {
    return new GameCenterHorizontalModel(repositoryManager);
  }
}
