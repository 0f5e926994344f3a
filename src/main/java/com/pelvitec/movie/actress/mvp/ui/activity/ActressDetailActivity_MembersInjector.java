/*
 * Dagger member injector for ActressDetailActivity; injectMembers sets no fields on the instance.
 */
package com.pelvitec.movie.actress.mvp.ui.activity;

import dagger.MembersInjector;

public final class ActressDetailActivity_MembersInjector implements MembersInjector<ActressDetailActivity> {

  @Override
  public void injectMembers(ActressDetailActivity instance) {
  }
}
