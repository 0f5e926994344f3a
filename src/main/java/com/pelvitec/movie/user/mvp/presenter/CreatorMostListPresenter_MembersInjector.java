package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

/**
 * injectMembers leaves the instance as is; provideInstance sets the base fields.
 */
public final class CreatorMostListPresenter_MembersInjector implements MembersInjector<CreatorMostListPresenter> {
  // Members are injected by the factory.
  @Override
  public void injectMembers(CreatorMostListPresenter instance) {
  }
}
