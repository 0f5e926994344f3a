/*
 * Returns the View stored in an AccountManagerModule. get() delegates to provideInstance, which
 * calls the proxy, which asks the module and rejects a null answer. The factory keeps no state
 * beyond the module reference.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.AccountManagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountManagerModule_ProvideAccountManagerViewFactory implements Factory<AccountManagerContract.View> {
  private final AccountManagerModule module;

  public AccountManagerModule_ProvideAccountManagerViewFactory(AccountManagerModule module) {
    this.module = module;
  }

  @Override
  public AccountManagerContract.View get() {
    return provideInstance(module);
  }

  public static AccountManagerContract.View provideInstance(AccountManagerModule module) {
    return proxyProvideAccountManagerView(module);
  }

  public static AccountManagerModule_ProvideAccountManagerViewFactory create(AccountManagerModule module) {
    return new AccountManagerModule_ProvideAccountManagerViewFactory(module);
  }

  /** Proxies {@link AccountManagerModule#provideAccountManagerView()}. */
  public static AccountManagerContract.View proxyProvideAccountManagerView(
      AccountManagerModule instance) {
    // The module only returns the View it was given, so a null constructor argument is reported
    // here as a NullPointerException when the View is first injected.
    return Preconditions.checkNotNull(
        instance.provideAccountManagerView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
