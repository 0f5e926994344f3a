/*
 * Supplies UploadLVideoContract.Model to Dagger by resolving an UploadLVideoModel from
 * modelProvider and passing it to the module's provideUploadLVideoModel. Both get() and the static
 * provideInstance follow the same path, so the model is resolved only when a value is requested,
 * not when the factory is built.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.UploadLVideoContract;
import com.pelvitec.movie.lvideo.mvp.model.UploadLVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadLVideoModule_ProvideUploadLVideoModelFactory implements Factory<UploadLVideoContract.Model> {
  private final UploadLVideoModule module;

  /**
   * The provider is held rather than resolved in the constructor, so building the factory does not
   * create a model.
   */
  private final Provider<UploadLVideoModel> modelProvider;

  public UploadLVideoModule_ProvideUploadLVideoModelFactory(UploadLVideoModule module,
      Provider<UploadLVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UploadLVideoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UploadLVideoContract.Model provideInstance(UploadLVideoModule module,
      Provider<UploadLVideoModel> modelProvider) {
    return proxyProvideUploadLVideoModel(module, modelProvider.get());
  }

  public static UploadLVideoModule_ProvideUploadLVideoModelFactory create(
      UploadLVideoModule module, Provider<UploadLVideoModel> modelProvider) {
    return new UploadLVideoModule_ProvideUploadLVideoModelFactory(module, modelProvider);
  }

  public static UploadLVideoContract.Model proxyProvideUploadLVideoModel(UploadLVideoModule instance,
      UploadLVideoModel model) {
    // Enforces a non-null result: if provideUploadLVideoModel returns null, this throws a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        instance.provideUploadLVideoModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
