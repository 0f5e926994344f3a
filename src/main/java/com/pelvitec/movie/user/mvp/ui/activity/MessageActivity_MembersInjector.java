/*
 * Implements Dagger's MembersInjector for MessageActivity; injectMembers sets no fields.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class MessageActivity_MembersInjector
    implements MembersInjector<MessageActivity> {

  @Override
  public void injectMembers(MessageActivity instance) {
  }
}
