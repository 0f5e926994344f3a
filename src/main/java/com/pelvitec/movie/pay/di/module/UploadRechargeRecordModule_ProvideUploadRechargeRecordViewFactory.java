/*
 * Hands UploadRechargeRecordContract.View to Dagger from the module's argument-free
 * provideUploadRechargeRecordView. Both get and provideInstance end in the static proxy method, so
 * code holding only a module instance can obtain the view without building a factory. Nothing is
 * cached between calls.
 */
package com.pelvitec.movie.pay.di.module;

import com.pelvitec.movie.pay.mvp.contract.UploadRechargeRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadRechargeRecordModule_ProvideUploadRechargeRecordViewFactory implements Factory<UploadRechargeRecordContract.View> {
  private final UploadRechargeRecordModule module;

  public UploadRechargeRecordModule_ProvideUploadRechargeRecordViewFactory(
      UploadRechargeRecordModule module) {
    this.module = module;
  }

  @Override
  public UploadRechargeRecordContract.View get() {
    return provideInstance(module);
  }

  public static UploadRechargeRecordContract.View provideInstance(
      UploadRechargeRecordModule module) {
    return proxyProvideUploadRechargeRecordView(module);
  }

  public static UploadRechargeRecordModule_ProvideUploadRechargeRecordViewFactory create(
      UploadRechargeRecordModule module) {
    return new UploadRechargeRecordModule_ProvideUploadRechargeRecordViewFactory(module);
  }

  public static UploadRechargeRecordContract.View proxyProvideUploadRechargeRecordView(
      UploadRechargeRecordModule instance) {
    // A null view from the module becomes a NullPointerException here, instead of a null reaching
    // the injection site.
    return Preconditions.checkNotNull(instance.provideUploadRechargeRecordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
