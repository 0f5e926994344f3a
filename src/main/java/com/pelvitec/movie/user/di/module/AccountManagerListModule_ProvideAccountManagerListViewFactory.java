/*
 * Hands out the account manager list View held by the module. get() goes through provideInstance
 * to the proxy, which calls the module's provide method and null-checks the result. No provider is
 * involved, so each call returns whatever View the module was built with.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.AccountManagerListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountManagerListModule_ProvideAccountManagerListViewFactory implements Factory<AccountManagerListContract.View> {
  private final AccountManagerListModule module;

  public AccountManagerListModule_ProvideAccountManagerListViewFactory(AccountManagerListModule module) {
    this.module = module;
  }

  @Override
  public AccountManagerListContract.View get() {
    return provideInstance(module);
  }

  public static AccountManagerListContract.View provideInstance(AccountManagerListModule module) {
    return proxyProvideAccountManagerListView(module);
  }

  public static AccountManagerListModule_ProvideAccountManagerListViewFactory create(AccountManagerListModule module) {
    return new AccountManagerListModule_ProvideAccountManagerListViewFactory(module);
  }

  /** Proxies {@link AccountManagerListModule#provideAccountManagerListView()}. */
  public static AccountManagerListContract.View proxyProvideAccountManagerListView(
      AccountManagerListModule instance) {
    // A module constructed with a null View fails here, at the first request, with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideAccountManagerListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
