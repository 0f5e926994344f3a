/*
 * Supplies the ShareQRContract.Model binding to Dagger. get() takes a ShareQRModel from
 * modelProvider, passes it through the module's provideShareQRModel, and rejects a null result.
 * The static create and provideInstance methods offer the same construction and lookup without an
 * existing factory.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.ShareQRContract;
import com.pelvitec.movie.user.mvp.model.ShareQRModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareQRModule_ProvideShareQRModelFactory implements Factory<ShareQRContract.Model> {
  private final ShareQRModule module;

  /**
   * Asked for a model on every get(), so reuse of one instance depends on this provider's scope.
   */
  private final Provider<ShareQRModel> modelProvider;

  public ShareQRModule_ProvideShareQRModelFactory(ShareQRModule module,
      Provider<ShareQRModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShareQRContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ShareQRContract.Model provideInstance(ShareQRModule module,
      Provider<ShareQRModel> modelProvider) {
    return proxyProvideShareQRModel(module, modelProvider.get());
  }

  public static ShareQRModule_ProvideShareQRModelFactory create(ShareQRModule module,
      Provider<ShareQRModel> modelProvider) {
    return new ShareQRModule_ProvideShareQRModelFactory(module, modelProvider);
  }

  public static ShareQRContract.Model proxyProvideShareQRModel(ShareQRModule instance,
      ShareQRModel model) {
    // provideShareQRModel returns its argument, so this check fails only when the provider
    // supplied null.
    return Preconditions.checkNotNull(instance.provideShareQRModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
