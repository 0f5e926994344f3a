/*
 * Resolves EditingSkillContract.Model. A call to get pulls an EditingSkillModel from
 * modelProvider, lets the module's provideEditingSkillModel turn it into the contract type, and
 * refuses a null outcome. The static helpers create and provideInstance follow the same path
 * without needing an existing factory object.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.EditingSkillContract;
import com.pelvitec.movie.user.mvp.model.EditingSkillModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditingSkillModule_ProvideEditingSkillModelFactory implements Factory<EditingSkillContract.Model> {
  /**
   * Kept for the factory's lifetime and used on every get to produce the model binding.
   */
  private final EditingSkillModule module;

  private final Provider<EditingSkillModel> modelProvider;

  public EditingSkillModule_ProvideEditingSkillModelFactory(EditingSkillModule module,
      Provider<EditingSkillModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditingSkillContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static EditingSkillContract.Model provideInstance(EditingSkillModule module,
      Provider<EditingSkillModel> modelProvider) {
    // A new lookup on modelProvider happens per call, so sharing of the model depends on the
    // provider's own scope.
    return proxyProvideEditingSkillModel(module, modelProvider.get());
  }

  public static EditingSkillModule_ProvideEditingSkillModelFactory create(EditingSkillModule module,
      Provider<EditingSkillModel> modelProvider) {
    return new EditingSkillModule_ProvideEditingSkillModelFactory(module, modelProvider);
  }

  public static EditingSkillContract.Model proxyProvideEditingSkillModel(EditingSkillModule instance,
      EditingSkillModel model) {
    // Any null returned by the module surfaces here as a NullPointerException with this text.
    return Preconditions.checkNotNull(instance.provideEditingSkillModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
