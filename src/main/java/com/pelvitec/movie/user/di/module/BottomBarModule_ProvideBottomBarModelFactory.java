/*
 * Produces the bottom bar Model. get() fetches a BottomBarModel from the provider, routes it
 * through the module's provide method and returns it once the null check passes. provideInstance
 * and the proxy method offer the same steps as static calls, and create() is an alternative to the
 * constructor.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.BottomBarContract;
import com.pelvitec.movie.user.mvp.model.BottomBarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomBarModule_ProvideBottomBarModelFactory implements Factory<BottomBarContract.Model> {
  private final BottomBarModule module;

  /**
   * This provider is asked once per get(), and the factory holds no cached model of its own.
   */
  private final Provider<BottomBarModel> modelProvider;

  public BottomBarModule_ProvideBottomBarModelFactory(
      BottomBarModule module, Provider<BottomBarModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BottomBarContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BottomBarContract.Model provideInstance(
      BottomBarModule module, Provider<BottomBarModel> modelProvider) {
    return proxyProvideBottomBarModel(module, modelProvider.get());
  }

  public static BottomBarModule_ProvideBottomBarModelFactory create(
      BottomBarModule module, Provider<BottomBarModel> modelProvider) {
    return new BottomBarModule_ProvideBottomBarModelFactory(module, modelProvider);
  }

  /** Proxies {@link BottomBarModule#provideBottomBarModel(BottomBarModel)}. */
  public static BottomBarContract.Model proxyProvideBottomBarModel(
      BottomBarModule instance, BottomBarModel model) {
    // Throws a NullPointerException with the message below if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideBottomBarModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
