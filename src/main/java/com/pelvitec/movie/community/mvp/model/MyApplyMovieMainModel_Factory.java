/*
 * Constructs MyApplyMovieMainModel objects with the repository manager from its provider. It then
 * sets Gson and Application through HBaseModel_MembersInjector, followed by
 * MyApplyMovieMainModel_MembersInjector. create stores the three providers, get() delegates to
 * provideInstance, and newMyApplyMovieMainModel returns a constructed object without any field
 * injection.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyApplyMovieMainModel_Factory implements Factory<MyApplyMovieMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyApplyMovieMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyApplyMovieMainModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyApplyMovieMainModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    MyApplyMovieMainModel instance = new MyApplyMovieMainModel(repositoryManagerProvider.get());
    // The base-class setters are called before the subclass setters, so the MyApplyMovieMainModel
    // assignments come last. Both non-repository providers are queried twice per build, which can
    // yield distinct objects unless the providers return one shared instance.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MyApplyMovieMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyApplyMovieMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyApplyMovieMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyApplyMovieMainModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only. No setter runs, so mGson and mApplication get no values from this method,
   * and a caller must inject them if the model reads them.
   */
  public static MyApplyMovieMainModel newMyApplyMovieMainModel(IRepositoryManager repositoryManager) {
    return new MyApplyMovieMainModel(repositoryManager);
  }
}
