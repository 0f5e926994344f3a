/*
 * MembersInjector for BindInfoActivity with an empty injectMembers, so no fields get set.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class BindInfoActivity_MembersInjector
    implements MembersInjector<BindInfoActivity> {

  @Override
  public void injectMembers(BindInfoActivity instance) {

  }
}
