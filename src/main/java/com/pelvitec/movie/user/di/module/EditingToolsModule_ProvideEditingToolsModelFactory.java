/*
 * Builds the EditingToolsContract.Model binding. The get method fetches an EditingToolsModel from
 * modelProvider, passes it through the module's provideEditingToolsModel, and returns the result
 * once it has been checked against null. The static create and provideInstance methods offer the
 * same path without a factory object.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.EditingToolsContract;
import com.pelvitec.movie.user.mvp.model.EditingToolsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditingToolsModule_ProvideEditingToolsModelFactory implements Factory<EditingToolsContract.Model> {
  /**
   * Asked on each get for the model, so replacing the module changes every value this factory
   * returns.
   */
  private final EditingToolsModule module;

  private final Provider<EditingToolsModel> modelProvider;

  public EditingToolsModule_ProvideEditingToolsModelFactory(EditingToolsModule module,
      Provider<EditingToolsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditingToolsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static EditingToolsContract.Model provideInstance(EditingToolsModule module,
      Provider<EditingToolsModel> modelProvider) {
    // modelProvider is read again per call, so one shared model exists only if that provider is
    // scoped.
    return proxyProvideEditingToolsModel(module, modelProvider.get());
  }

  public static EditingToolsModule_ProvideEditingToolsModelFactory create(EditingToolsModule module,
      Provider<EditingToolsModel> modelProvider) {
    return new EditingToolsModule_ProvideEditingToolsModelFactory(module, modelProvider);
  }

  public static EditingToolsContract.Model proxyProvideEditingToolsModel(EditingToolsModule instance,
      EditingToolsModel model) {
    // NullPointerException with this message is thrown if the module returns null.
    return Preconditions.checkNotNull(instance.provideEditingToolsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
