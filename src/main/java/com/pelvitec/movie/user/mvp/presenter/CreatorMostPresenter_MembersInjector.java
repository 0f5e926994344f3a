package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

/**
 * injectMembers is a no-op; provideInstance assigns the base presenter fields.
 */
public final class CreatorMostPresenter_MembersInjector implements MembersInjector<CreatorMostPresenter> {
  // Members are injected by the factory.
  @Override
  public void injectMembers(CreatorMostPresenter instance) {
  }
}
