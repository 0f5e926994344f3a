/*
 * Supplies the UploadTipsPcContract.Model binding to Dagger. get() forwards to the static
 * provideInstance, which takes an UploadTipsPcModel from the provider and passes it to the
 * module's provideUploadTipsPcModel through the proxy method. The proxy turns a null result into a
 * NullPointerException carrying the given message, so callers never receive null. Each get() asks
 * the provider again.
 */
package com.pelvitec.movie.uploadfilm.di.module;

import com.pelvitec.movie.uploadfilm.mvp.contract.UploadTipsPcContract;
import com.pelvitec.movie.uploadfilm.mvp.model.UploadTipsPcModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadTipsPcModule_ProvideUploadTipsPcModelFactory implements Factory<UploadTipsPcContract.Model> {
  private final UploadTipsPcModule module;

  /**
   * Queried on every get(), so its own scoping decides whether one shared UploadTipsPcModel or a
   * new one is used each time.
   */
  private final Provider<UploadTipsPcModel> modelProvider;

  public UploadTipsPcModule_ProvideUploadTipsPcModelFactory(UploadTipsPcModule module,
      Provider<UploadTipsPcModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UploadTipsPcContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UploadTipsPcContract.Model provideInstance(UploadTipsPcModule module,
      Provider<UploadTipsPcModel> modelProvider) {
    return proxyProvideUploadTipsPcModel(module, modelProvider.get());
  }

  public static UploadTipsPcModule_ProvideUploadTipsPcModelFactory create(UploadTipsPcModule module,
      Provider<UploadTipsPcModel> modelProvider) {
    return new UploadTipsPcModule_ProvideUploadTipsPcModelFactory(module, modelProvider);
  }

  /**
   * Static, so a component can call the module method with a model it already holds and skip the
   * provider entirely.
   */
  public static UploadTipsPcContract.Model proxyProvideUploadTipsPcModel(UploadTipsPcModule instance,
      UploadTipsPcModel model) {
    return Preconditions.checkNotNull(
        instance.provideUploadTipsPcModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
