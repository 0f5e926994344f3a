/*
 * Produces BottomBarModel for Dagger from three providers. The constructor receives the repository
 * manager. The HBaseModel setters then assign the base-level Gson and Application, and
 * BottomBarModel_MembersInjector's setters assign the mGson and mApplication fields that
 * BottomBarModel declares itself. Both levels are set because they are separate fields. get
 * forwards the stored providers each time and returns a new model, and create just wraps the
 * providers.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomBarModel_Factory implements Factory<BottomBarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BottomBarModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BottomBarModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BottomBarModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before any of the four setter calls below.
    BottomBarModel instance = new BottomBarModel(repositoryManagerProvider.get());
    // These are the base-level assignments, and each provider is called again for the
    // subclass-level pair.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BottomBarModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BottomBarModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Building the factory resolves nothing, and provider failures appear only when get runs.
   */
  public static BottomBarModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BottomBarModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
