/*
 * Provides Dagger's MembersInjector for UpInfoActivity and injects nothing.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import dagger.MembersInjector;

public final class UpInfoActivity_MembersInjector implements MembersInjector<UpInfoActivity> {
  @Override
  public void injectMembers(UpInfoActivity instance) {
  }
}
