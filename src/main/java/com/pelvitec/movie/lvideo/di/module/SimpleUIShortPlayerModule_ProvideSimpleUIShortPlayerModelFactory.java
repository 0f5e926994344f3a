/*
 * Supplies a SimpleUIShortPlayerContract.Model to a Dagger graph through the module's
 * provideSimpleUIShortPlayerModel. On each get, provideInstance asks the held provider for a
 * SimpleUIShortPlayerModel and passes it to proxyProvideSimpleUIShortPlayerModel, which calls the
 * module and refuses a null result. The static methods let the same steps run without a factory
 * instance.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.SimpleUIShortPlayerContract;
import com.pelvitec.movie.lvideo.mvp.model.SimpleUIShortPlayerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimpleUIShortPlayerModule_ProvideSimpleUIShortPlayerModelFactory implements Factory<SimpleUIShortPlayerContract.Model> {
  private final SimpleUIShortPlayerModule module;

  /**
   * Queried every time get runs, so instance reuse for SimpleUIShortPlayerModel depends on this
   * provider.
   */
  private final Provider<SimpleUIShortPlayerModel> modelProvider;

  public SimpleUIShortPlayerModule_ProvideSimpleUIShortPlayerModelFactory(
      SimpleUIShortPlayerModule module, Provider<SimpleUIShortPlayerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SimpleUIShortPlayerContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SimpleUIShortPlayerContract.Model provideInstance(
      SimpleUIShortPlayerModule module, Provider<SimpleUIShortPlayerModel> modelProvider) {
    // The provider is resolved first, so an error building the model aborts the call before the
    // module is invoked.
    return proxyProvideSimpleUIShortPlayerModel(module, modelProvider.get());
  }

  public static SimpleUIShortPlayerModule_ProvideSimpleUIShortPlayerModelFactory create(
      SimpleUIShortPlayerModule module,
      Provider<SimpleUIShortPlayerModel> modelProvider) {
    return new SimpleUIShortPlayerModule_ProvideSimpleUIShortPlayerModelFactory(module, modelProvider);
  }

  public static SimpleUIShortPlayerContract.Model proxyProvideSimpleUIShortPlayerModel(
      SimpleUIShortPlayerModule instance, SimpleUIShortPlayerModel model) {
    // A null from the module raises a NullPointerException carrying this message rather than
    // returning null.
    return Preconditions.checkNotNull(instance.provideSimpleUIShortPlayerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
