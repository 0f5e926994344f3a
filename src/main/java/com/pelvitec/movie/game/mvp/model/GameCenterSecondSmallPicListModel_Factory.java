/*
 * Creates GameCenterSecondSmallPicListModel objects. The repository manager goes into the
 * constructor, and the Gson and Application fields are set afterwards through
 * GameCenterSecondSmallPicListModel_MembersInjector. Each get() obtains one value from each of the
 * three providers and returns a new model. The static create and provideInstance methods expose
 * the same steps to code that holds only the providers, while newGameCenterSecondSmallPicListModel
 * stops after the constructor.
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
public final class GameCenterSecondSmallPicListModel_Factory implements Factory<GameCenterSecondSmallPicListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  // Used after construction, because Gson and Application are injected into fields rather than
  // through the constructor.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GameCenterSecondSmallPicListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GameCenterSecondSmallPicListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static GameCenterSecondSmallPicListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager is resolved first because it is the only constructor argument, and
    // the setters below need an existing object to write into.
    GameCenterSecondSmallPicListModel instance = new GameCenterSecondSmallPicListModel(repositoryManagerProvider.get());
    GameCenterSecondSmallPicListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Finishes the two-stage build; without this line mApplication would not hold the Application
    // from its provider.
    GameCenterSecondSmallPicListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GameCenterSecondSmallPicListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GameCenterSecondSmallPicListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Returns a model with only the repository manager applied; mGson and mApplication must be
  // injected separately before the model relies on them.
  public static GameCenterSecondSmallPicListModel newGameCenterSecondSmallPicListModel(
      IRepositoryManager repositoryManager) {
    return new GameCenterSecondSmallPicListModel(repositoryManager);
  }
}
