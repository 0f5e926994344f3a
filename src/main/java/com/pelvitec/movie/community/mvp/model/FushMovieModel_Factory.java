/*
 * Creates FushMovieModel instances in two stages. The constructor receives the repository manager,
 * then field injection runs, first through HBaseModel_MembersInjector and then through
 * FushMovieModel_MembersInjector. get() delegates to provideInstance, create wraps the three
 * providers, and newFushMovieModel stops after the constructor.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FushMovieModel_Factory implements Factory<FushMovieModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FushMovieModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FushMovieModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static FushMovieModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    FushMovieModel instance = new FushMovieModel(repositoryManagerProvider.get());
    // The base-class setters run before the FushMovieModel setters, so the subclass assignments
    // are the last to happen. The Gson and Application providers are each asked twice per build,
    // once for each injector, so unscoped providers may give the two writes different objects.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    FushMovieModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FushMovieModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FushMovieModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FushMovieModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor only and calls no injector. The caller must supply mGson and mApplication
   * afterwards if the model uses them.
   */
  public static FushMovieModel newFushMovieModel(IRepositoryManager repositoryManager) {
    return new FushMovieModel(repositoryManager);
  }
}
