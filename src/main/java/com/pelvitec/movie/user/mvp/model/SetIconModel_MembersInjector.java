/*
 * Meets Dagger's MembersInjector contract for SetIconModel; injectMembers changes nothing on the
 * instance.
 */
package com.pelvitec.movie.user.mvp.model;

import dagger.MembersInjector;

public final class SetIconModel_MembersInjector implements MembersInjector<SetIconModel> {
  @Override
  public void injectMembers(SetIconModel instance) {}
}
