/*
 * Implements the members-injector contract for SetIconPresenter with a no-op injectMembers.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class SetIconPresenter_MembersInjector implements MembersInjector<SetIconPresenter> {
  @Override
  public void injectMembers(SetIconPresenter instance) {}
}
