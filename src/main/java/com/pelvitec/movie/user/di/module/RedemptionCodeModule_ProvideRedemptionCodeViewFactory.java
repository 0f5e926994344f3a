/*
 * Supplies the RedemptionCodeContract.View binding to Dagger by calling provideRedemptionCodeView
 * on the RedemptionCodeModule it holds. get() goes through provideInstance to the static proxy,
 * which rejects a null result.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.RedemptionCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedemptionCodeModule_ProvideRedemptionCodeViewFactory implements Factory<RedemptionCodeContract.View> {
  private final RedemptionCodeModule module;

  public RedemptionCodeModule_ProvideRedemptionCodeViewFactory(RedemptionCodeModule module) {
    this.module = module;
  }

  @Override
  public RedemptionCodeContract.View get() {
    return provideInstance(module);
  }

  public static RedemptionCodeContract.View provideInstance(RedemptionCodeModule module) {
    return proxyProvideRedemptionCodeView(module);
  }

  public static RedemptionCodeModule_ProvideRedemptionCodeViewFactory create(
      RedemptionCodeModule module) {
    return new RedemptionCodeModule_ProvideRedemptionCodeViewFactory(module);
  }

  public static RedemptionCodeContract.View proxyProvideRedemptionCodeView(
      RedemptionCodeModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a missing view fails at injection time rather than later.
    return Preconditions.checkNotNull(instance.provideRedemptionCodeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
