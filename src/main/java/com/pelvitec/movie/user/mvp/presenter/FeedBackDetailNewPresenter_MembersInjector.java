package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

/**
 * Declares no injection methods, so the factory injects only base-presenter members.
 */
public final class FeedBackDetailNewPresenter_MembersInjector   implements MembersInjector<FeedBackDetailNewPresenter>
{

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(FeedBackDetailNewPresenter instance) {
  }
}
