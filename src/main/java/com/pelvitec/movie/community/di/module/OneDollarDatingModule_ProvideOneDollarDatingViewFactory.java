/*
 * Makes OneDollarDatingModule's view binding available as a Dagger Factory for
 * OneDollarDatingContract.View. Both get() and the static provideInstance end in
 * proxyProvideOneDollarDatingView, which calls provideOneDollarDatingView on the module and throws
 * NullPointerException when it returns null.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.OneDollarDatingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneDollarDatingModule_ProvideOneDollarDatingViewFactory implements Factory<OneDollarDatingContract.View> {
  private final OneDollarDatingModule module;

  public OneDollarDatingModule_ProvideOneDollarDatingViewFactory(OneDollarDatingModule module) {
    this.module = module;
  }

  @Override
  public OneDollarDatingContract.View get() {
    return provideInstance(module);
  }

  public static OneDollarDatingContract.View provideInstance(OneDollarDatingModule module) {
    // Each call reaches the module again; the factory keeps no copy of an earlier view.
    return proxyProvideOneDollarDatingView(module);
  }

  public static OneDollarDatingModule_ProvideOneDollarDatingViewFactory create(
      OneDollarDatingModule module) {
    return new OneDollarDatingModule_ProvideOneDollarDatingViewFactory(module);
  }

  public static OneDollarDatingContract.View proxyProvideOneDollarDatingView(
      OneDollarDatingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOneDollarDatingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
