/*
 * Supplies SetIconModel objects to Dagger through its Factory interface. The constructor or the
 * static create stores three providers. get() passes them to the static provideInstance, which
 * builds the model from the repository manager and then sets its Gson and Application through
 * HBaseModel_MembersInjector.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetIconModel_Factory implements Factory<SetIconModel> {
  /**
   * Only providers are stored and their values are pulled on each get(), so the bindings behind
   * them decide whether two models share one Gson or Application.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetIconModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SetIconModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SetIconModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model must exist before the two injection calls can write into it, and every call makes
    // a new SetIconModel. Until both lines run, the inherited fields hold nothing from this
    // factory.
    SetIconModel instance = new SetIconModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SetIconModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SetIconModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
