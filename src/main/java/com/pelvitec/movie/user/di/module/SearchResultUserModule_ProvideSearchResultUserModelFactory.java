/*
 * Supplies the SearchResultUserContract.Model binding to Dagger. get() resolves a
 * SearchResultUserModel from modelProvider, lets the held module's provideSearchResultUserModel
 * turn it into the contract type, and null-checks the result. create builds the factory, and
 * provideInstance and the proxy expose the same steps statically.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.SearchResultUserContract;
import com.pelvitec.movie.user.mvp.model.SearchResultUserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultUserModule_ProvideSearchResultUserModelFactory implements Factory<SearchResultUserContract.Model> {
  private final SearchResultUserModule module;

  /**
   * Resolved anew each time get() runs; instance sharing across calls depends on how this provider
   * is scoped.
   */
  private final Provider<SearchResultUserModel> modelProvider;

  public SearchResultUserModule_ProvideSearchResultUserModelFactory(
      SearchResultUserModule module, Provider<SearchResultUserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchResultUserContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SearchResultUserContract.Model provideInstance(SearchResultUserModule module,
      Provider<SearchResultUserModel> modelProvider) {
    // The model is obtained before the module is consulted, so an exception from the provider
    // propagates without the module method being called.
    return proxyProvideSearchResultUserModel(module, modelProvider.get());
  }

  public static SearchResultUserModule_ProvideSearchResultUserModelFactory create(
      SearchResultUserModule module, Provider<SearchResultUserModel> modelProvider) {
    return new SearchResultUserModule_ProvideSearchResultUserModelFactory(module, modelProvider);
  }

  public static SearchResultUserContract.Model proxyProvideSearchResultUserModel(
      SearchResultUserModule instance, SearchResultUserModel model) {
    return Preconditions.checkNotNull(instance.provideSearchResultUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
