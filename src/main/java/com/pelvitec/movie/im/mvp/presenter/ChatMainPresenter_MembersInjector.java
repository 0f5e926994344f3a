/*
 * Member injector for ChatMainPresenter whose injectMembers sets nothing on the instance it
 * receives.
 */
package com.pelvitec.movie.im.mvp.presenter;

import dagger.MembersInjector;

public final class ChatMainPresenter_MembersInjector implements MembersInjector<ChatMainPresenter> {
  @Override
  public void injectMembers(ChatMainPresenter instance) {}
}
