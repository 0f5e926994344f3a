/*
 * Creates ModifyPayPasswordModel objects: it constructs each one with the repository manager and
 * then fills the Gson and Application fields through HBaseModel_MembersInjector, the base class's
 * injector. Both get() and provideInstance follow this path, and each call returns a new model. If
 * the injected members of HBaseModel change, this factory's providers and setter calls have to
 * change with them.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPayPasswordModel_Factory implements Factory<ModifyPayPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * This is used only for the field write after construction, not for the constructor.
   */
  private final Provider<Application> mApplicationProvider;

  public ModifyPayPasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ModifyPayPasswordModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ModifyPayPasswordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager goes to the constructor, which passes it to HBaseModel.
    ModifyPayPasswordModel instance = new ModifyPayPasswordModel(repositoryManagerProvider.get());
    // The HBaseModel injector is used because ModifyPayPasswordModel declares no injected fields
    // of its own, and the base-class setter accepts this subtype.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Captures the three providers and resolves none of them until an instance is needed.
   */
  public static ModifyPayPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ModifyPayPasswordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
