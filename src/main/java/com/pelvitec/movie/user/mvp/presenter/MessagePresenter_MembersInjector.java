/*
 * MembersInjector for MessagePresenter; injectMembers makes no change to the instance it receives.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  @Override
  public void injectMembers(MessagePresenter instance) {
  }
}
