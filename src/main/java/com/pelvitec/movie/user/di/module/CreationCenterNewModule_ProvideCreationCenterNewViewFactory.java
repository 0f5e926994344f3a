/*
 * Returns the new creation center View from a CreationCenterNewModule. get() calls provideInstance
 * and then the proxy, which asks the module for its View and null-checks it before returning.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.CreationCenterNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreationCenterNewModule_ProvideCreationCenterNewViewFactory implements Factory<CreationCenterNewContract.View> {
  private final CreationCenterNewModule module;

  public CreationCenterNewModule_ProvideCreationCenterNewViewFactory(
      CreationCenterNewModule module) {
    this.module = module;
  }

  @Override
  public CreationCenterNewContract.View get() {
    return provideInstance(module);
  }

  public static CreationCenterNewContract.View provideInstance(CreationCenterNewModule module) {
    return proxyProvideCreationCenterNewView(module);
  }

  public static CreationCenterNewModule_ProvideCreationCenterNewViewFactory create(CreationCenterNewModule module) {
    return new CreationCenterNewModule_ProvideCreationCenterNewViewFactory(module);
  }

  /** Proxies {@link CreationCenterNewModule#provideCreationCenterNewView()}. */
  public static CreationCenterNewContract.View proxyProvideCreationCenterNewView(
      CreationCenterNewModule instance) {
    // The factory stores only the module, so the View comes from the module on each call. A null
    // there is reported as a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideCreationCenterNewView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
