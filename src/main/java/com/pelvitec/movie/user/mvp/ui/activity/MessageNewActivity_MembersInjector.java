/*
 * Dagger members injector for MessageNewActivity whose injectMembers sets no fields on the
 * instance.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class MessageNewActivity_MembersInjector implements MembersInjector<MessageNewActivity> {

  @Override
  public void injectMembers(MessageNewActivity instance) {

  }
}
