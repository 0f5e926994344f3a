/*
 * Resolves EditingSkillContract.View by returning whatever the stored module's
 * provideEditingSkillView yields, after checking it is not null. The module is the factory's only
 * input.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.EditingSkillContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditingSkillModule_ProvideEditingSkillViewFactory implements Factory<EditingSkillContract.View> {
  private final EditingSkillModule module;

  public EditingSkillModule_ProvideEditingSkillViewFactory(EditingSkillModule module) {
    this.module = module;
  }

  @Override
  public EditingSkillContract.View get() {
    return provideInstance(module);
  }

  public static EditingSkillContract.View provideInstance(EditingSkillModule module) {
    return proxyProvideEditingSkillView(module);
  }

  public static EditingSkillModule_ProvideEditingSkillViewFactory create(EditingSkillModule module) {
    return new EditingSkillModule_ProvideEditingSkillViewFactory(module);
  }

  public static EditingSkillContract.View proxyProvideEditingSkillView(EditingSkillModule instance) {
    // A module that hands back null makes this call throw NullPointerException with the given
    // message instead of returning.
    return Preconditions.checkNotNull(instance.provideEditingSkillView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
