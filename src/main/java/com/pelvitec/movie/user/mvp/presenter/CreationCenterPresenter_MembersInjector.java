package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

/**
 * injectMembers does nothing; provideInstance already sets the base presenter fields.
 */
public final class CreationCenterPresenter_MembersInjector implements MembersInjector<CreationCenterPresenter> {
  // Members are injected by the factory.
  @Override
  public void injectMembers(CreationCenterPresenter instance) {
  }
}
