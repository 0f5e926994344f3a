package com.pelvitec.movie.user.mvp.model;

import dagger.MembersInjector;

/**
 * Dagger MembersInjector for SystemModel; injectMembers does nothing.
 */
public final class SystemModel_MembersInjector implements MembersInjector<SystemModel> {
  @Override
  public void injectMembers(SystemModel instance) {}
}
