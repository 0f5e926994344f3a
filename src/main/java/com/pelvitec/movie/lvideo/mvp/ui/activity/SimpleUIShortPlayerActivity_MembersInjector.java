/*
 * Members injector for SimpleUIShortPlayerActivity; calling injectMembers assigns no fields and
 * has no effect.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import dagger.MembersInjector;

public final class SimpleUIShortPlayerActivity_MembersInjector
    implements MembersInjector<SimpleUIShortPlayerActivity> {

  @Override
  public void injectMembers(SimpleUIShortPlayerActivity instance) {}
}
