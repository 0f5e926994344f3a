/*
 * Supplies PromotionsContract.View by calling providePromotionsView on the held PromotionsModule.
 * get and provideInstance both lead to the proxy method.
 */
package com.pelvitec.movie.agent.di.module;

import com.pelvitec.movie.agent.mvp.contract.PromotionsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionsModule_ProvidePromotionsViewFactory implements Factory<PromotionsContract.View> {
  private final PromotionsModule module;

  public PromotionsModule_ProvidePromotionsViewFactory(PromotionsModule module) {
    this.module = module;
  }

  @Override
  public PromotionsContract.View get() {
    // No caching: each get calls the module method anew.
    return provideInstance(module);
  }

  public static PromotionsContract.View provideInstance(PromotionsModule module) {
    return proxyProvidePromotionsView(module);
  }

  /**
   * create wraps the module without calling it; the module is reached only through get or the
   * static methods.
   */
  public static PromotionsModule_ProvidePromotionsViewFactory create(PromotionsModule module) {
    return new PromotionsModule_ProvidePromotionsViewFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static PromotionsContract.View proxyProvidePromotionsView(PromotionsModule module) {
    return Preconditions.checkNotNull(
        module.providePromotionsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
