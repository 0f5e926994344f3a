/*
 * Returns the bind info View from a BindInfoModule. get() runs provideInstance and then the proxy,
 * which calls the module's provide method and null-checks its answer.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.BindInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindInfoModule_ProvideBindInfoViewFactory implements Factory<BindInfoContract.View> {
  private final BindInfoModule module;

  public BindInfoModule_ProvideBindInfoViewFactory(BindInfoModule module) {
    this.module = module;
  }

  @Override
  public BindInfoContract.View get() {
    return provideInstance(module);
  }

  public static BindInfoContract.View provideInstance(BindInfoModule module) {
    return proxyProvideBindInfoView(module);
  }

  public static BindInfoModule_ProvideBindInfoViewFactory create(BindInfoModule module) {
    return new BindInfoModule_ProvideBindInfoViewFactory(module);
  }

  /** Proxies {@link BindInfoModule#provideBindInfoView()}. */
  public static BindInfoContract.View proxyProvideBindInfoView(BindInfoModule instance) {
    // No provider is used, so the View is whatever the module returns at call time. A null answer
    // throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideBindInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
