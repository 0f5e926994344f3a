/*
 * MembersInjector for AvatarActivity; its injectMembers is empty, so injection leaves fields
 * untouched.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

@SuppressWarnings("ALL")
public final class AvatarActivity_MembersInjector implements MembersInjector<AvatarActivity> {

  @Override
  public void injectMembers(AvatarActivity instance) {

  }
}
