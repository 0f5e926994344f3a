/*
 * Exposes FushMovieModule's view binding as a Dagger Factory for FushMovieContract.View. Each
 * get() calls provideFushMovieView on the stored module and rejects a null result with
 * NullPointerException, so the factory needs no other input.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.FushMovieContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FushMovieModule_ProvideFushMovieViewFactory implements Factory<FushMovieContract.View> {
  private final FushMovieModule module;

  public FushMovieModule_ProvideFushMovieViewFactory(FushMovieModule module) {
    this.module = module;
  }

  @Override
  public FushMovieContract.View get() {
    return provideInstance(module);
  }

  public static FushMovieContract.View provideInstance(FushMovieModule module) {
    return proxyProvideFushMovieView(module);
  }

  /**
   * Only stores the module; provideFushMovieView is not called until get() or provideInstance
   * runs.
   */
  public static FushMovieModule_ProvideFushMovieViewFactory create(FushMovieModule module) {
    return new FushMovieModule_ProvideFushMovieViewFactory(module);
  }

  public static FushMovieContract.View proxyProvideFushMovieView(FushMovieModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFushMovieView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
