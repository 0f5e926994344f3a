/*
 * MembersInjector for ClearCacheActivity whose injectMembers is empty and sets no fields.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class ClearCacheActivity_MembersInjector
    implements MembersInjector<ClearCacheActivity> {

  @Override
  public void injectMembers(ClearCacheActivity instance) {
  }
}
