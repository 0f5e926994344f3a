package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

/**
 * injectMembers does nothing; provideInstance sets the base presenter fields.
 */
public final class EditingToolsPresenter_MembersInjector implements MembersInjector<EditingToolsPresenter> {
  // Members are injected by the factory.
  @Override
  public void injectMembers(EditingToolsPresenter instance) {
  }
}
