/*
 * MembersInjector for CreationCenterNewActivity; injectMembers has no body, so injection sets no
 * fields.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class CreationCenterNewActivity_MembersInjector
    implements MembersInjector<CreationCenterNewActivity> {

  @Override
  public void injectMembers(CreationCenterNewActivity instance) {

  }
}
