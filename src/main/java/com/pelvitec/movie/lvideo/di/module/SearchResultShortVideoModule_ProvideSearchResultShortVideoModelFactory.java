/*
 * Supplies a SearchResultShortVideoContract.Model to a Dagger graph through the module's
 * provideSearchResultShortVideoModel. On each get, provideInstance asks the held provider for a
 * SearchResultShortVideoModel and passes it to proxyProvideSearchResultShortVideoModel, which
 * calls the module and rejects a null result. The static provideInstance and proxy methods can
 * also be called without a factory instance.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.SearchResultShortVideoContract;
import com.pelvitec.movie.lvideo.mvp.model.SearchResultShortVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultShortVideoModule_ProvideSearchResultShortVideoModelFactory implements Factory<SearchResultShortVideoContract.Model> {
  private final SearchResultShortVideoModule module;

  /**
   * Queried on every get rather than once, so instance reuse for SearchResultShortVideoModel is
   * decided by this provider.
   */
  private final Provider<SearchResultShortVideoModel> modelProvider;

  public SearchResultShortVideoModule_ProvideSearchResultShortVideoModelFactory(
      SearchResultShortVideoModule module, Provider<SearchResultShortVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchResultShortVideoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SearchResultShortVideoContract.Model provideInstance(
      SearchResultShortVideoModule module, Provider<SearchResultShortVideoModel> modelProvider) {
    // The provider runs before the module, so an error building the model aborts the call before
    // provideSearchResultShortVideoModel is reached.
    return proxyProvideSearchResultShortVideoModel(module, modelProvider.get());
  }

  public static SearchResultShortVideoModule_ProvideSearchResultShortVideoModelFactory create(
      SearchResultShortVideoModule module,
      Provider<SearchResultShortVideoModel> modelProvider) {
    return new SearchResultShortVideoModule_ProvideSearchResultShortVideoModelFactory(module, modelProvider);
  }

  public static SearchResultShortVideoContract.Model proxyProvideSearchResultShortVideoModel(
      SearchResultShortVideoModule instance, SearchResultShortVideoModel model) {
    // A null from the module triggers a NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(instance.provideSearchResultShortVideoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
