/*
 * Builds the EditingToolsContract.View binding by returning the stored module's view on each get,
 * with a null check. The module is the only dependency the factory holds.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.EditingToolsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditingToolsModule_ProvideEditingToolsViewFactory implements Factory<EditingToolsContract.View> {
  private final EditingToolsModule module;

  public EditingToolsModule_ProvideEditingToolsViewFactory(EditingToolsModule module) {
    this.module = module;
  }

  @Override
  public EditingToolsContract.View get() {
    return provideInstance(module);
  }

  public static EditingToolsContract.View provideInstance(EditingToolsModule module) {
    return proxyProvideEditingToolsView(module);
  }

  public static EditingToolsModule_ProvideEditingToolsViewFactory create(EditingToolsModule module) {
    return new EditingToolsModule_ProvideEditingToolsViewFactory(module);
  }

  public static EditingToolsContract.View proxyProvideEditingToolsView(EditingToolsModule instance) {
    // If provideEditingToolsView yields null, this throws NullPointerException with the given
    // message rather than passing null on.
    return Preconditions.checkNotNull(instance.provideEditingToolsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
