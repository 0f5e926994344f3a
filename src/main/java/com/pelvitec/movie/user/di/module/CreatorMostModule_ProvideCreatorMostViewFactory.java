/*
 * Supplies the CreatorMostContract.View binding by asking the stored module for its view on each
 * get and rejecting a null result. It needs no other dependency, so create takes only the module.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.CreatorMostContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreatorMostModule_ProvideCreatorMostViewFactory implements Factory<CreatorMostContract.View> {
  private final CreatorMostModule module;

  public CreatorMostModule_ProvideCreatorMostViewFactory(CreatorMostModule module) {
    this.module = module;
  }

  @Override
  public CreatorMostContract.View get() {
    return provideInstance(module);
  }

  public static CreatorMostContract.View provideInstance(CreatorMostModule module) {
    return proxyProvideCreatorMostView(module);
  }

  public static CreatorMostModule_ProvideCreatorMostViewFactory create(CreatorMostModule module) {
    return new CreatorMostModule_ProvideCreatorMostViewFactory(module);
  }

  public static CreatorMostContract.View proxyProvideCreatorMostView(CreatorMostModule instance) {
    // Throws NullPointerException with this message when provideCreatorMostView returns null, for
    // example a module holding no view.
    return Preconditions.checkNotNull(instance.provideCreatorMostView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
