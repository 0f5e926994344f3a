/*
 * Builds SearchGameModel objects. It constructs the model with the repository manager and then
 * sets the Gson and Application fields through SearchGameModel_MembersInjector. Each get() reads
 * the three providers once and returns a separate model.
 * SearchGameModule_ProvideSearchGameModelFactory can feed such a model into
 * provideSearchGameModel, while newSearchGameModel covers only the constructor step.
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
public final class SearchGameModel_Factory implements Factory<SearchGameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchGameModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchGameModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SearchGameModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first, because the two setters below write into this object.
    SearchGameModel instance = new SearchGameModel(repositoryManagerProvider.get());
    SearchGameModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Both fields are set by this point; returning earlier would leave mApplication without its
    // provider's value.
    SearchGameModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SearchGameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchGameModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Gives a SearchGameModel whose mGson and mApplication are not assigned by this method; the
  // caller must inject them.
  public static SearchGameModel newSearchGameModel(IRepositoryManager repositoryManager) {
    return new SearchGameModel(repositoryManager);
  }
}
