/*
 * Supplies the UploadTipsContract.Model binding to Dagger. get() forwards to the static
 * provideInstance, which takes an UploadTipsModel from the provider and passes it to the module's
 * provideUploadTipsModel through the proxy method. The proxy turns a null result into a
 * NullPointerException carrying the given message, so callers never receive null. Each get() asks
 * the provider again.
 */
package com.pelvitec.movie.uploadfilm.di.module;

import com.pelvitec.movie.uploadfilm.mvp.contract.UploadTipsContract;
import com.pelvitec.movie.uploadfilm.mvp.model.UploadTipsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadTipsModule_ProvideUploadTipsModelFactory implements Factory<UploadTipsContract.Model> {
  private final UploadTipsModule module;

  /**
   * Queried on every get(), so its own scoping decides whether the same UploadTipsModel instance
   * comes back each time.
   */
  private final Provider<UploadTipsModel> modelProvider;

  public UploadTipsModule_ProvideUploadTipsModelFactory(UploadTipsModule module,
      Provider<UploadTipsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UploadTipsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UploadTipsContract.Model provideInstance(UploadTipsModule module,
      Provider<UploadTipsModel> modelProvider) {
    return proxyProvideUploadTipsModel(module, modelProvider.get());
  }

  public static UploadTipsModule_ProvideUploadTipsModelFactory create(UploadTipsModule module,
      Provider<UploadTipsModel> modelProvider) {
    return new UploadTipsModule_ProvideUploadTipsModelFactory(module, modelProvider);
  }

  /**
   * Static, so a component can call the module method with a model it already holds and skip the
   * provider entirely.
   */
  public static UploadTipsContract.Model proxyProvideUploadTipsModel(UploadTipsModule instance,
      UploadTipsModel model) {
    return Preconditions.checkNotNull(
        instance.provideUploadTipsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
