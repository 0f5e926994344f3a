/*
 * Provides Dagger's MembersInjector for VideoCutActivity; injectMembers sets nothing.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import dagger.MembersInjector;

public final class VideoCutActivity_MembersInjector implements MembersInjector<VideoCutActivity> {
  @Override
  public void injectMembers(VideoCutActivity instance) {
  }
}
