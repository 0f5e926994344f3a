/*
 * Factory for the PersonalChannelContract.View binding: each get calls
 * PersonalChannelModule.providePersonalChannelView on the stored module and rejects null. No value
 * is kept between calls, so every get repeats the module call.
 */
package com.pelvitec.movie.home.di.module;

import com.pelvitec.movie.home.mvp.contract.PersonalChannelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalChannelModule_ProvidePersonalChannelViewFactory implements Factory<PersonalChannelContract.View> {
  private final PersonalChannelModule module;

  public PersonalChannelModule_ProvidePersonalChannelViewFactory(PersonalChannelModule module) {
    this.module = module;
  }

  @Override
  public PersonalChannelContract.View get() {
    return provideInstance(module);
  }

  public static PersonalChannelContract.View provideInstance(PersonalChannelModule module) {
    return proxyProvidePersonalChannelView(module);
  }

  public static PersonalChannelModule_ProvidePersonalChannelViewFactory create(
      PersonalChannelModule module) {
    return new PersonalChannelModule_ProvidePersonalChannelViewFactory(module);
  }

  public static PersonalChannelContract.View proxyProvidePersonalChannelView(
      PersonalChannelModule instance) {
    // A null view from the module throws NullPointerException with this message, so a null view
    // never reaches the consumer.
    return Preconditions.checkNotNull(instance.providePersonalChannelView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
