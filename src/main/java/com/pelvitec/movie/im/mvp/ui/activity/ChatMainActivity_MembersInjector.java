/*
 * Member injector for ChatMainActivity; injectMembers sets nothing on the activity it receives.
 */
package com.pelvitec.movie.im.mvp.ui.activity;

import dagger.MembersInjector;

public final class ChatMainActivity_MembersInjector implements MembersInjector<ChatMainActivity> {
  @Override
  public void injectMembers(ChatMainActivity instance) {}
}
