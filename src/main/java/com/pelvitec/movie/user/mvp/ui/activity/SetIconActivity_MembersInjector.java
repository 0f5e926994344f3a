package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

/**
 * Dagger members injector for SetIconActivity; injectMembers makes no change to the instance.
 */
public final class SetIconActivity_MembersInjector implements MembersInjector<SetIconActivity> {

  @Override
  public void injectMembers(SetIconActivity instance) {

  }

}
