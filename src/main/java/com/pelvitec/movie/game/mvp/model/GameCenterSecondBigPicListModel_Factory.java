/*
 * Creates GameCenterSecondBigPicListModel objects. The constructor takes the repository manager,
 * and then the Gson and Application fields are set through
 * GameCenterSecondBigPicListModel_MembersInjector. The factory keeps three providers and reads
 * each one once per get(), so every call builds a separate model. The static create and
 * provideInstance methods give the same construction path to code that has only the providers.
 * newGameCenterSecondBigPicListModel stops after the constructor.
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
public final class GameCenterSecondBigPicListModel_Factory implements Factory<GameCenterSecondBigPicListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  // Read only after the object exists, because Gson arrives by field injection rather than as a
  // constructor argument.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GameCenterSecondBigPicListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GameCenterSecondBigPicListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static GameCenterSecondBigPicListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager has to be available first, since it is the only constructor argument;
    // the later lines mutate this instance.
    GameCenterSecondBigPicListModel instance = new GameCenterSecondBigPicListModel(repositoryManagerProvider.get());
    GameCenterSecondBigPicListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Application is injected last; the order between the two setters has no dependency between
    // them as shown.
    GameCenterSecondBigPicListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GameCenterSecondBigPicListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GameCenterSecondBigPicListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // The returned model carries only its repository manager; mGson and mApplication stay unassigned
  // until a caller injects them.
  public static GameCenterSecondBigPicListModel newGameCenterSecondBigPicListModel(
      IRepositoryManager repositoryManager) {
    return new GameCenterSecondBigPicListModel(repositoryManager);
  }
}
