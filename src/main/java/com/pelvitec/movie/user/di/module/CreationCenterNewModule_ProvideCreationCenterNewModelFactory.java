/*
 * Provides the new creation center Model. get() obtains a CreationCenterNewModel from the
 * provider, passes it through CreationCenterNewModule's provide method and returns the
 * null-checked result. provideInstance and the proxy method expose the same steps as static calls
 * that take the module and provider directly, and create() does the same as the constructor.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.CreationCenterNewContract;
import com.pelvitec.movie.user.mvp.model.CreationCenterNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreationCenterNewModule_ProvideCreationCenterNewModelFactory implements Factory<CreationCenterNewContract.Model> {
  private final CreationCenterNewModule module;

  /**
   * This provider is queried on each get(). Reuse of a single model across requests depends
   * entirely on how the provider is set up.
   */
  private final Provider<CreationCenterNewModel> modelProvider;

  public CreationCenterNewModule_ProvideCreationCenterNewModelFactory(
      CreationCenterNewModule module, Provider<CreationCenterNewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CreationCenterNewContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CreationCenterNewContract.Model provideInstance(
      CreationCenterNewModule module, Provider<CreationCenterNewModel> modelProvider) {
    return proxyProvideCreationCenterNewModel(module, modelProvider.get());
  }

  public static CreationCenterNewModule_ProvideCreationCenterNewModelFactory create(
      CreationCenterNewModule module, Provider<CreationCenterNewModel> modelProvider) {
    return new CreationCenterNewModule_ProvideCreationCenterNewModelFactory(module, modelProvider);
  }

  /** Proxies {@link CreationCenterNewModule#provideCreationCenterNewModel(CreationCenterNewModel)}. */
  public static CreationCenterNewContract.Model proxyProvideCreationCenterNewModel(
      CreationCenterNewModule instance, CreationCenterNewModel model) {
    // A null returned by the module method is rejected here with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(
        instance.provideCreationCenterNewModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
