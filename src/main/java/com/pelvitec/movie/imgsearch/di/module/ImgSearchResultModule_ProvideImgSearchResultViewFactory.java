/*
 * Supplies ImgSearchResultContract.View by calling the module's provideImgSearchResultView on
 * every get, with no providers involved, so whatever view the module holds or builds is returned.
 * A null from the module fails in proxyProvideImgSearchResultView with a NullPointerException
 * rather than reaching callers.
 */
package com.pelvitec.movie.imgsearch.di.module;

import com.pelvitec.movie.imgsearch.mvp.contract.ImgSearchResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImgSearchResultModule_ProvideImgSearchResultViewFactory
    implements Factory<ImgSearchResultContract.View> {
  private final ImgSearchResultModule module;

  public ImgSearchResultModule_ProvideImgSearchResultViewFactory(ImgSearchResultModule module) {
    this.module = module;
  }

  @Override
  public ImgSearchResultContract.View get() {
    return provideInstance(module);
  }

  public static ImgSearchResultContract.View provideInstance(ImgSearchResultModule module) {
    return proxyProvideImgSearchResultView(module);
  }

  public static ImgSearchResultModule_ProvideImgSearchResultViewFactory create(
      ImgSearchResultModule module) {
    return new ImgSearchResultModule_ProvideImgSearchResultViewFactory(module);
  }

  public static ImgSearchResultContract.View proxyProvideImgSearchResultView(
      ImgSearchResultModule instance) {
    // The module is asked again on each call; whether that yields the same view each time depends
    // only on the module.
    return Preconditions.checkNotNull(
        instance.provideImgSearchResultView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
