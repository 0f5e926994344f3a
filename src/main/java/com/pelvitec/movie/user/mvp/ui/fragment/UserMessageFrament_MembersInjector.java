/*
 * Implements Dagger's MembersInjector for UserMessageFrament; injectMembers leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserMessageFrament_MembersInjector implements MembersInjector<UserMessageFrament> {
  @Override
  public void injectMembers(UserMessageFrament instance) {
  }
}
