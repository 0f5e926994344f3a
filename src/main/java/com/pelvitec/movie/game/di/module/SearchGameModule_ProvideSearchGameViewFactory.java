/*
 * Supplies the search screen's View contract by calling SearchGameModule.provideSearchGameView on
 * every get(), by way of provideInstance and the static proxy. The module is the only dependency
 * it needs.
 */
package com.pelvitec.movie.game.di.module;

import com.pelvitec.movie.game.mvp.contract.SearchGameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchGameModule_ProvideSearchGameViewFactory implements Factory<SearchGameContract.View> {
  private final SearchGameModule module;

  public SearchGameModule_ProvideSearchGameViewFactory(SearchGameModule module) {
    this.module = module;
  }

  @Override
  public SearchGameContract.View get() {
    return provideInstance(module);
  }

  public static SearchGameContract.View provideInstance(SearchGameModule module) {
    return proxyProvideSearchGameView(module);
  }

  public static SearchGameModule_ProvideSearchGameViewFactory create(SearchGameModule module) {
    return new SearchGameModule_ProvideSearchGameViewFactory(module);
  }

  // Throws a NullPointerException with the stated message when the module returns null.
  public static SearchGameContract.View proxyProvideSearchGameView(SearchGameModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchGameView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
