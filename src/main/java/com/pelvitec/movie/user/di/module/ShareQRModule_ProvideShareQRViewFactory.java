/*
 * Supplies the ShareQRContract.View binding by reading provideShareQRView from the held
 * ShareQRModule. That method returns the view given to the module's constructor, and the result is
 * null-checked here.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.ShareQRContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareQRModule_ProvideShareQRViewFactory implements Factory<ShareQRContract.View> {
  private final ShareQRModule module;

  public ShareQRModule_ProvideShareQRViewFactory(ShareQRModule module) {
    this.module = module;
  }

  @Override
  public ShareQRContract.View get() {
    return provideInstance(module);
  }

  public static ShareQRContract.View provideInstance(ShareQRModule module) {
    return proxyProvideShareQRView(module);
  }

  public static ShareQRModule_ProvideShareQRViewFactory create(ShareQRModule module) {
    return new ShareQRModule_ProvideShareQRViewFactory(module);
  }

  public static ShareQRContract.View proxyProvideShareQRView(ShareQRModule instance) {
    // A module built with a null view makes this throw a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideShareQRView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
