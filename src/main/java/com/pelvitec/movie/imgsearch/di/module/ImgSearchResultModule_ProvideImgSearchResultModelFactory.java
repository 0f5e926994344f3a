/*
 * Supplies ImgSearchResultContract.Model by taking an ImgSearchResultModel from modelProvider and
 * passing it to the module's provideImgSearchResultModel. get, provideInstance and
 * proxyProvideImgSearchResultModel form one chain, and the last step rejects a null result by
 * throwing a NullPointerException with the message shown, so callers never receive null from this
 * factory.
 */
package com.pelvitec.movie.imgsearch.di.module;

import com.pelvitec.movie.imgsearch.mvp.contract.ImgSearchResultContract;
import com.pelvitec.movie.imgsearch.mvp.model.ImgSearchResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImgSearchResultModule_ProvideImgSearchResultModelFactory
    implements Factory<ImgSearchResultContract.Model> {
  /**
   * The module whose provide method runs on every get.
   */
  private final ImgSearchResultModule module;

  private final Provider<ImgSearchResultModel> modelProvider;

  public ImgSearchResultModule_ProvideImgSearchResultModelFactory(
      ImgSearchResultModule module, Provider<ImgSearchResultModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImgSearchResultContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ImgSearchResultContract.Model provideInstance(
      ImgSearchResultModule module, Provider<ImgSearchResultModel> modelProvider) {
    // One model is fetched per request and handed to the module as is; what the module returns for
    // it is its own choice.
    return proxyProvideImgSearchResultModel(module, modelProvider.get());
  }

  public static ImgSearchResultModule_ProvideImgSearchResultModelFactory create(
      ImgSearchResultModule module, Provider<ImgSearchResultModel> modelProvider) {
    return new ImgSearchResultModule_ProvideImgSearchResultModelFactory(module, modelProvider);
  }

  /**
   * The module call happens inside checkNotNull, so a null from provideImgSearchResultModel fails
   * here instead of reaching the consumer.
   */
  public static ImgSearchResultContract.Model proxyProvideImgSearchResultModel(
      ImgSearchResultModule instance, ImgSearchResultModel model) {
    return Preconditions.checkNotNull(
        instance.provideImgSearchResultModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
