/*
 * Factory for the NewerHomeContract.View binding that calls NewerHomeModule.provideNewerHomeView
 * on every get and rejects null. Because nothing is cached, each call goes back to the module.
 */
package com.pelvitec.movie.home.di.module;

import com.pelvitec.movie.home.mvp.contract.NewerHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewerHomeModule_ProvideNewerHomeViewFactory implements Factory<NewerHomeContract.View> {
  private final NewerHomeModule module;

  public NewerHomeModule_ProvideNewerHomeViewFactory(NewerHomeModule module) {
    this.module = module;
  }

  @Override
  public NewerHomeContract.View get() {
    return provideInstance(module);
  }

  public static NewerHomeContract.View provideInstance(NewerHomeModule module) {
    return proxyProvideNewerHomeView(module);
  }

  public static NewerHomeModule_ProvideNewerHomeViewFactory create(NewerHomeModule module) {
    return new NewerHomeModule_ProvideNewerHomeViewFactory(module);
  }

  public static NewerHomeContract.View proxyProvideNewerHomeView(NewerHomeModule instance) {
    // If the module returns null, this throws NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideNewerHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
