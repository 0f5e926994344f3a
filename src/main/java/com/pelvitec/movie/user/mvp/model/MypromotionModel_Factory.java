/*
 * Creates MypromotionModel instances. The repository manager goes to the constructor, and then
 * MypromotionModel_MembersInjector sets Gson and Application. The model extends BaseModel, so no
 * HBaseModel setters are called. get and the static provideInstance share the path, and create is
 * a static alternative to the constructor.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MypromotionModel_Factory implements Factory<MypromotionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MypromotionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor keeps the providers without resolving them; lookups happen on each get.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MypromotionModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MypromotionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructing the model also builds its UserDao from the same repository manager, before Gson
    // and Application are injected.
    MypromotionModel instance = new MypromotionModel(repositoryManagerProvider.get());
    MypromotionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MypromotionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MypromotionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MypromotionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
