/*
 * Serves InvestRecordContract.View through Dagger's Factory interface by passing each get() to
 * provideInvestRecordView on the held InvestRecordModule. The static provideInstance and
 * proxyProvideInvestRecordView give the same result without a factory instance, and all three
 * paths throw NullPointerException if the module returns null.
 */
package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.InvestRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvestRecordModule_ProvideInvestRecordViewFactory implements Factory<InvestRecordContract.View> {
  private final InvestRecordModule module;

  public InvestRecordModule_ProvideInvestRecordViewFactory(InvestRecordModule module) {
    this.module = module;
  }

  @Override
  public InvestRecordContract.View get() {
    return provideInstance(module);
  }

  public static InvestRecordContract.View provideInstance(InvestRecordModule module) {
    return proxyProvideInvestRecordView(module);
  }

  /**
   * Creating the factory does not touch the module's view method.
   */
  public static InvestRecordModule_ProvideInvestRecordViewFactory create(InvestRecordModule module) {
    return new InvestRecordModule_ProvideInvestRecordViewFactory(module);
  }

  public static InvestRecordContract.View proxyProvideInvestRecordView(InvestRecordModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInvestRecordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
