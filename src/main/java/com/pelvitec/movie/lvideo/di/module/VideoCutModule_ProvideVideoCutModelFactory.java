/*
 * Supplies VideoCutContract.Model. On each get(), a VideoCutModel is taken from modelProvider and
 * passed to the module's provideVideoCutModel, whose non-null result is returned as the contract
 * type. The module and provider are fixed at construction, and create is a static shortcut for the
 * constructor.
 */
package com.pelvitec.movie.lvideo.di.module;

import com.pelvitec.movie.lvideo.mvp.contract.VideoCutContract;
import com.pelvitec.movie.lvideo.mvp.model.VideoCutModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCutModule_ProvideVideoCutModelFactory implements Factory<VideoCutContract.Model> {
  private final VideoCutModule module;

  private final Provider<VideoCutModel> modelProvider;

  public VideoCutModule_ProvideVideoCutModelFactory(VideoCutModule module,
      Provider<VideoCutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoCutContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static VideoCutContract.Model provideInstance(VideoCutModule module,
      Provider<VideoCutModel> modelProvider) {
    // Each call resolves the provider again, and this factory keeps no cached model.
    return proxyProvideVideoCutModel(module, modelProvider.get());
  }

  public static VideoCutModule_ProvideVideoCutModelFactory create(VideoCutModule module,
      Provider<VideoCutModel> modelProvider) {
    return new VideoCutModule_ProvideVideoCutModelFactory(module, modelProvider);
  }

  public static VideoCutContract.Model proxyProvideVideoCutModel(VideoCutModule instance,
      VideoCutModel model) {
    // A null from provideVideoCutModel becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideVideoCutModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
