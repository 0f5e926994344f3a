/*
 * Factory for the ColumnUpContract.View binding: each get calls ColumnUpModule.provideColumnUpView
 * on the stored module and rejects null. No caching happens here, so every get repeats the module
 * call.
 */
package com.pelvitec.movie.home.di.module;

import com.pelvitec.movie.home.mvp.contract.ColumnUpContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColumnUpModule_ProvideColumnUpViewFactory implements Factory<ColumnUpContract.View> {
  private final ColumnUpModule module;

  public ColumnUpModule_ProvideColumnUpViewFactory(ColumnUpModule module) {
    this.module = module;
  }

  @Override
  public ColumnUpContract.View get() {
    return provideInstance(module);
  }

  public static ColumnUpContract.View provideInstance(ColumnUpModule module) {
    return proxyProvideColumnUpView(module);
  }

  public static ColumnUpModule_ProvideColumnUpViewFactory create(ColumnUpModule module) {
    return new ColumnUpModule_ProvideColumnUpViewFactory(module);
  }

  public static ColumnUpContract.View proxyProvideColumnUpView(ColumnUpModule instance) {
    // A null view from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideColumnUpView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
