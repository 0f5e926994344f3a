/*
 * Members injector for ModifyNickNameModel whose injectMembers has an empty body, so calling it
 * changes nothing.
 */
package com.pelvitec.movie.user.mvp.model;

import dagger.MembersInjector;

@SuppressWarnings("ALL")
public final class ModifyNickNameModel_MembersInjector implements MembersInjector<ModifyNickNameModel> {

  @Override
  public void injectMembers(ModifyNickNameModel instance) {
  }
}
