/*
 * Produces MyCustomerServiceModel instances. The repository manager from its provider goes to the
 * constructor, and then MyCustomerServiceModel_MembersInjector's static setters assign Gson and
 * Application. get and the static provideInstance follow the same path. create is a static
 * shorthand for the constructor.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MyCustomerServiceModel_Factory implements Factory<MyCustomerServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyCustomerServiceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor only stores the providers and resolves none of them, so building the factory
    // never fetches the repository manager, Gson or Application.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyCustomerServiceModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyCustomerServiceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Every get yields a new model object, and its fields are set only after its constructor
    // returns, so that constructor sees them unset.
    MyCustomerServiceModel instance = new MyCustomerServiceModel(repositoryManagerProvider.get());
    MyCustomerServiceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyCustomerServiceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyCustomerServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyCustomerServiceModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
