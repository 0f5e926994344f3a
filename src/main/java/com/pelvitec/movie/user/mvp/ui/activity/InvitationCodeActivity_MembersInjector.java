/*
 * Dagger members injector for InvitationCodeActivity; injectMembers is empty, so no field is set.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class InvitationCodeActivity_MembersInjector implements MembersInjector<InvitationCodeActivity> {
  @Override
  public void injectMembers(InvitationCodeActivity instance) {
  }
}
