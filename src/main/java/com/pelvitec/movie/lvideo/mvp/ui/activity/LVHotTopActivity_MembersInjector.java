/*
 * Members injector for LVHotTopActivity whose injectMembers sets no fields on the instance.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import dagger.MembersInjector;

public final class LVHotTopActivity_MembersInjector implements MembersInjector<LVHotTopActivity> {

  @Override
  public void injectMembers(LVHotTopActivity instance) {}
}
