package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

/**
 * Calling injectMembers changes nothing; provideInstance fills the base presenter fields.
 */
public final class CreationCenterNewPresenter_MembersInjector implements MembersInjector<CreationCenterNewPresenter> {
  // Members are injected by the factory.
  @Override
  public void injectMembers(CreationCenterNewPresenter instance) {
  }
}
