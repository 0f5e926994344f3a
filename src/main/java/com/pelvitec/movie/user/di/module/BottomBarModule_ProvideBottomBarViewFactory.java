/*
 * Returns the bottom bar View from a BottomBarModule. get() passes through provideInstance to the
 * proxy, which calls the module and rejects null.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.BottomBarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomBarModule_ProvideBottomBarViewFactory implements Factory<BottomBarContract.View> {
  private final BottomBarModule module;

  public BottomBarModule_ProvideBottomBarViewFactory(BottomBarModule module) {
    this.module = module;
  }

  @Override
  public BottomBarContract.View get() {
    return provideInstance(module);
  }

  public static BottomBarContract.View provideInstance(BottomBarModule module) {
    return proxyProvideBottomBarView(module);
  }

  public static BottomBarModule_ProvideBottomBarViewFactory create(BottomBarModule module) {
    return new BottomBarModule_ProvideBottomBarViewFactory(module);
  }

  /** Proxies {@link BottomBarModule#provideBottomBarView()}. */
  public static BottomBarContract.View proxyProvideBottomBarView(BottomBarModule instance) {
    // The factory keeps only the module reference, so each get() asks the module again. A null
    // View fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideBottomBarView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
