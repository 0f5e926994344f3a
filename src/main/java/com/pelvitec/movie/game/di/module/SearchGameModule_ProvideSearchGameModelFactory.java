/*
 * Produces the search screen's Model contract. It takes a SearchGameModel from a provider and
 * hands it to SearchGameModule.provideSearchGameModel. Each get() call pulls a value from
 * modelProvider again, so whether one model is shared depends on how that provider is scoped, not
 * on this class. The static create, provideInstance and proxy methods let other code build or run
 * this path without holding a factory.
 */
package com.pelvitec.movie.game.di.module;

import com.pelvitec.movie.game.mvp.contract.SearchGameContract;
import com.pelvitec.movie.game.mvp.model.SearchGameModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchGameModule_ProvideSearchGameModelFactory implements Factory<SearchGameContract.Model> {
  private final SearchGameModule module;

  private final Provider<SearchGameModel> modelProvider;

  public SearchGameModule_ProvideSearchGameModelFactory(SearchGameModule module,
      Provider<SearchGameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchGameContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SearchGameContract.Model provideInstance(SearchGameModule module,
      Provider<SearchGameModel> modelProvider) {
    // modelProvider.get() is evaluated before the module method runs, so any failure while
    // building the model surfaces here, before the module is called.
    return proxyProvideSearchGameModel(module, modelProvider.get());
  }

  public static SearchGameModule_ProvideSearchGameModelFactory create(SearchGameModule module,
      Provider<SearchGameModel> modelProvider) {
    return new SearchGameModule_ProvideSearchGameModelFactory(module, modelProvider);
  }

  public static SearchGameContract.Model proxyProvideSearchGameModel(SearchGameModule instance,
      SearchGameModel model) {
    // A null return from the module is rejected with a NullPointerException instead of being
    // passed on as the Model.
    return Preconditions.checkNotNull(instance.provideSearchGameModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
