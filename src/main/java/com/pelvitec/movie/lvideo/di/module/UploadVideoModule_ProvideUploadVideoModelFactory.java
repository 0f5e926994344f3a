/*
 * Supplies UploadVideoContract.Model. get() fetches an UploadVideoModel from modelProvider and
 * passes it to the module's provideUploadVideoModel, returning that result as the contract type.
 * create builds the factory from a module and a provider, while provideInstance and
 * proxyProvideUploadVideoModel let the same steps run statically.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.UploadVideoContract;
import com.pelvitec.movie.lvideo.mvp.model.UploadVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadVideoModule_ProvideUploadVideoModelFactory implements Factory<UploadVideoContract.Model> {
  private final UploadVideoModule module;

  private final Provider<UploadVideoModel> modelProvider;

  public UploadVideoModule_ProvideUploadVideoModelFactory(UploadVideoModule module,
      Provider<UploadVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UploadVideoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UploadVideoContract.Model provideInstance(UploadVideoModule module,
      Provider<UploadVideoModel> modelProvider) {
    // The provider is called before the module method, so any failure while building the model
    // surfaces before provideUploadVideoModel runs.
    return proxyProvideUploadVideoModel(module, modelProvider.get());
  }

  public static UploadVideoModule_ProvideUploadVideoModelFactory create(UploadVideoModule module,
      Provider<UploadVideoModel> modelProvider) {
    return new UploadVideoModule_ProvideUploadVideoModelFactory(module, modelProvider);
  }

  public static UploadVideoContract.Model proxyProvideUploadVideoModel(UploadVideoModule instance,
      UploadVideoModel model) {
    // A null returned by provideUploadVideoModel becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideUploadVideoModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
