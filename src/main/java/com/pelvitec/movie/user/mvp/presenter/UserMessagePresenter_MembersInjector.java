package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

/**
 * Empty because UserMessagePresenter has no injected fields of its own.
 */
public final class UserMessagePresenter_MembersInjector implements MembersInjector<UserMessagePresenter> {

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(UserMessagePresenter instance) {
  }
}
