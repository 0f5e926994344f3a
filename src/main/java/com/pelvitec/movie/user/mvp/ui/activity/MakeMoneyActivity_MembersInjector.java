/*
 * Implements Dagger's MembersInjector for MakeMoneyActivity; injectMembers sets no fields.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class MakeMoneyActivity_MembersInjector
    implements MembersInjector<MakeMoneyActivity> {

  @Override
  public void injectMembers(MakeMoneyActivity instance) {
  }
}
