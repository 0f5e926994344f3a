/*
 * Member injector for InvitationCodePresenter whose injectMembers changes nothing; its factory
 * injects the base presenter fields itself.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class InvitationCodePresenter_MembersInjector
    implements MembersInjector<InvitationCodePresenter> {

  public InvitationCodePresenter_MembersInjector() {}

  @Override
  public void injectMembers(InvitationCodePresenter instance) {
    // Method is intentionally empty.
  }
}
