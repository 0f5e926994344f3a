/*
 * Returns the creator most list View from a CreatorMostListModule. get() passes through
 * provideInstance to the proxy, which calls the module's provide method and null-checks the
 * answer.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.CreatorMostListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreatorMostListModule_ProvideCreatorMostListViewFactory implements Factory<CreatorMostListContract.View> {
  private final CreatorMostListModule module;

  public CreatorMostListModule_ProvideCreatorMostListViewFactory(CreatorMostListModule module) {
    this.module = module;
  }

  @Override
  public CreatorMostListContract.View get() {
    return provideInstance(module);
  }

  public static CreatorMostListContract.View provideInstance(CreatorMostListModule module) {
    return proxyProvideCreatorMostListView(module);
  }

  public static CreatorMostListModule_ProvideCreatorMostListViewFactory create(CreatorMostListModule module) {
    return new CreatorMostListModule_ProvideCreatorMostListViewFactory(module);
  }

  /** Proxies {@link CreatorMostListModule#provideCreatorMostListView()}. */
  public static CreatorMostListContract.View proxyProvideCreatorMostListView(
      CreatorMostListModule instance) {
    // No provider is stored, so each get() asks the module again. If the module holds a null View,
    // this throws a NullPointerException on that request.
    return Preconditions.checkNotNull(
        instance.provideCreatorMostListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
