/*
 * Dagger MembersInjector for MessageNewPresenter; injectMembers makes no change to the instance.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageNewPresenter_MembersInjector implements MembersInjector<MessageNewPresenter> {
  @Override
  public void injectMembers(MessageNewPresenter instance) {
  }
}
