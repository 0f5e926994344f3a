/*
 * Supplies the SystemMessageContract.View binding by asking the held SystemMessageModule for the
 * view stored at its construction. The value is null-checked before it is returned.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.SystemMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemMessageModule_ProvideSystemMessageViewFactory implements Factory<SystemMessageContract.View> {
  private final SystemMessageModule module;

  public SystemMessageModule_ProvideSystemMessageViewFactory(SystemMessageModule module) {
    this.module = module;
  }

  @Override
  public SystemMessageContract.View get() {
    return provideInstance(module);
  }

  public static SystemMessageContract.View provideInstance(SystemMessageModule module) {
    return proxyProvideSystemMessageView(module);
  }

  public static SystemMessageModule_ProvideSystemMessageViewFactory create(
      SystemMessageModule module) {
    return new SystemMessageModule_ProvideSystemMessageViewFactory(module);
  }

  public static SystemMessageContract.View proxyProvideSystemMessageView(
      SystemMessageModule instance) {
    // Fails with NullPointerException and this message if the module was given a null view.
    return Preconditions.checkNotNull(instance.provideSystemMessageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
