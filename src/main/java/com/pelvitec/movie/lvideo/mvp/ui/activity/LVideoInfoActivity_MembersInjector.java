/*
 * Injects nothing into LVideoInfoActivity: injectMembers leaves every field of the instance
 * unchanged.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import dagger.MembersInjector;

public final class LVideoInfoActivity_MembersInjector
    implements MembersInjector<LVideoInfoActivity> {

  @Override
  public void injectMembers(LVideoInfoActivity instance) {}
}
