/*
 * Builds BindVNBankContract.View on request from the module's provideBindVNBankView, taking no
 * other input. get routes through the static provideInstance to the proxy method, and no view is
 * cached between calls.
 */
package com.pelvitec.movie.pay.di.module;

import com.pelvitec.movie.pay.mvp.contract.BindVNBankContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindVNBankModule_ProvideBindVNBankViewFactory implements Factory<BindVNBankContract.View> {
  private final BindVNBankModule module;

  public BindVNBankModule_ProvideBindVNBankViewFactory(BindVNBankModule module) {
    this.module = module;
  }

  @Override
  public BindVNBankContract.View get() {
    return provideInstance(module);
  }

  public static BindVNBankContract.View provideInstance(BindVNBankModule module) {
    return proxyProvideBindVNBankView(module);
  }

  public static BindVNBankModule_ProvideBindVNBankViewFactory create(BindVNBankModule module) {
    return new BindVNBankModule_ProvideBindVNBankViewFactory(module);
  }

  public static BindVNBankContract.View proxyProvideBindVNBankView(BindVNBankModule instance) {
    // A null return from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBindVNBankView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
