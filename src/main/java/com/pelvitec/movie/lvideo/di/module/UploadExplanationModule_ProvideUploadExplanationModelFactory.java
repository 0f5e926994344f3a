/*
 * Supplies the UploadExplanationContract.Model binding. Each get() takes an UploadExplanationModel
 * from modelProvider and hands it to the module's provideUploadExplanationModel, so the contract
 * type is backed by whatever that method returns. The static create and provideInstance methods
 * let callers build the factory or resolve a value without holding an instance.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.UploadExplanationContract;
import com.pelvitec.movie.lvideo.mvp.model.UploadExplanationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadExplanationModule_ProvideUploadExplanationModelFactory implements Factory<UploadExplanationContract.Model> {
  private final UploadExplanationModule module;

  private final Provider<UploadExplanationModel> modelProvider;

  public UploadExplanationModule_ProvideUploadExplanationModelFactory(
      UploadExplanationModule module, Provider<UploadExplanationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UploadExplanationContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UploadExplanationContract.Model provideInstance(UploadExplanationModule module,
      Provider<UploadExplanationModel> modelProvider) {
    // The provider is asked again on every call, so whether this yields a fresh model or a shared
    // one depends on how that provider is scoped.
    return proxyProvideUploadExplanationModel(module, modelProvider.get());
  }

  public static UploadExplanationModule_ProvideUploadExplanationModelFactory create(
      UploadExplanationModule module, Provider<UploadExplanationModel> modelProvider) {
    return new UploadExplanationModule_ProvideUploadExplanationModelFactory(module, modelProvider);
  }

  public static UploadExplanationContract.Model proxyProvideUploadExplanationModel(
      UploadExplanationModule instance, UploadExplanationModel model) {
    return Preconditions.checkNotNull(
        instance.provideUploadExplanationModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
