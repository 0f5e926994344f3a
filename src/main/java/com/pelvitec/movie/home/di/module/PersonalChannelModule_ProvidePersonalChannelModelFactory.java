/*
 * Factory for the PersonalChannelContract.Model binding: get obtains a PersonalChannelModel from
 * modelProvider, hands it to PersonalChannelModule.providePersonalChannelModel and rejects a null
 * result. create builds the factory, while the static provideInstance and proxy methods let
 * callers run the same steps without one.
 */
package com.pelvitec.movie.home.di.module;

import com.pelvitec.movie.home.mvp.contract.PersonalChannelContract;
import com.pelvitec.movie.home.mvp.model.PersonalChannelModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalChannelModule_ProvidePersonalChannelModelFactory implements Factory<PersonalChannelContract.Model> {
  private final PersonalChannelModule module;

  private final Provider<PersonalChannelModel> modelProvider;

  public PersonalChannelModule_ProvidePersonalChannelModelFactory(PersonalChannelModule module,
      Provider<PersonalChannelModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalChannelContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PersonalChannelContract.Model provideInstance(PersonalChannelModule module,
      Provider<PersonalChannelModel> modelProvider) {
    // modelProvider.get() is called each time, so whether the model instance is shared depends on
    // that provider's scope rather than on this factory.
    return proxyProvidePersonalChannelModel(module, modelProvider.get());
  }

  public static PersonalChannelModule_ProvidePersonalChannelModelFactory create(
      PersonalChannelModule module, Provider<PersonalChannelModel> modelProvider) {
    return new PersonalChannelModule_ProvidePersonalChannelModelFactory(module, modelProvider);
  }

  public static PersonalChannelContract.Model proxyProvidePersonalChannelModel(
      PersonalChannelModule instance, PersonalChannelModel model) {
    // A null from providePersonalChannelModel throws NullPointerException with this message, so a
    // null model never reaches the consumer.
    return Preconditions.checkNotNull(instance.providePersonalChannelModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
