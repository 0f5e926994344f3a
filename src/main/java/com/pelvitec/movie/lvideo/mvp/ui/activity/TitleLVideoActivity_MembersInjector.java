/*
 * Members injector for TitleLVideoActivity; injectMembers is empty and sets nothing.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import dagger.MembersInjector;

public final class TitleLVideoActivity_MembersInjector implements MembersInjector<TitleLVideoActivity> {

  @Override
  public void injectMembers(TitleLVideoActivity instance) {}

}
