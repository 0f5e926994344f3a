/*
 * Dagger members injector for ModifyNickNameActivity; its injectMembers leaves the given
 * instance's fields untouched.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class ModifyNickNameActivity_MembersInjector implements
    MembersInjector<ModifyNickNameActivity> {

  @Override
  public void injectMembers(ModifyNickNameActivity instance) {
  }
}
