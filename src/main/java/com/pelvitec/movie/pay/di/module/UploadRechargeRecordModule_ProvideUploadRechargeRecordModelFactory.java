/*
 * Hands UploadRechargeRecordContract.Model to Dagger by obtaining an UploadRechargeRecordModel
 * from modelProvider and passing it to the module's provideUploadRechargeRecordModel. get forwards
 * the stored module and provider to the static provideInstance, which performs the lookup and
 * calls the proxy method. The proxy rejects a null result with a NullPointerException, and since
 * no instance is held, every get call goes back to the provider and the module.
 */
package com.pelvitec.movie.pay.di.module;

import com.pelvitec.movie.pay.mvp.contract.UploadRechargeRecordContract;
import com.pelvitec.movie.pay.mvp.model.UploadRechargeRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadRechargeRecordModule_ProvideUploadRechargeRecordModelFactory implements Factory<UploadRechargeRecordContract.Model> {
  private final UploadRechargeRecordModule module;

  private final Provider<UploadRechargeRecordModel> modelProvider;

  public UploadRechargeRecordModule_ProvideUploadRechargeRecordModelFactory(
      UploadRechargeRecordModule module,
      Provider<UploadRechargeRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UploadRechargeRecordContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UploadRechargeRecordContract.Model provideInstance(
      UploadRechargeRecordModule module, Provider<UploadRechargeRecordModel> modelProvider) {
    // The model is looked up at call time, so whatever scope modelProvider carries decides whether
    // each request receives a new model or a shared one.
    return proxyProvideUploadRechargeRecordModel(module, modelProvider.get());
  }

  public static UploadRechargeRecordModule_ProvideUploadRechargeRecordModelFactory create(
      UploadRechargeRecordModule module, Provider<UploadRechargeRecordModel> modelProvider) {
    // create is the static entry point for building this factory; the module must be non-null by
    // the time get runs, since the proxy calls a method on it.
    return new UploadRechargeRecordModule_ProvideUploadRechargeRecordModelFactory(module, modelProvider);
  }

  public static UploadRechargeRecordContract.Model proxyProvideUploadRechargeRecordModel(
      UploadRechargeRecordModule instance, UploadRechargeRecordModel model) {
    return Preconditions.checkNotNull(instance.provideUploadRechargeRecordModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
