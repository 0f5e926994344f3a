/*
 * Returns MyInvestContract.View to Dagger by calling provideMyInvestView on the held
 * MyInvestModule for each get(), with a null result raising NullPointerException. No provider is
 * needed because the view method takes no arguments.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.MyInvestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyInvestModule_ProvideMyInvestViewFactory implements Factory<MyInvestContract.View> {
  private final MyInvestModule module;

  public MyInvestModule_ProvideMyInvestViewFactory(MyInvestModule module) {
    this.module = module;
  }

  @Override
  public MyInvestContract.View get() {
    return provideInstance(module);
  }

  public static MyInvestContract.View provideInstance(MyInvestModule module) {
    return proxyProvideMyInvestView(module);
  }

  /**
   * The module is only stored here; its view method runs on later get() calls.
   */
  public static MyInvestModule_ProvideMyInvestViewFactory create(MyInvestModule module) {
    return new MyInvestModule_ProvideMyInvestViewFactory(module);
  }

  public static MyInvestContract.View proxyProvideMyInvestView(MyInvestModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMyInvestView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
