/*
 * Implements Dagger's MembersInjector for VideoInfoFragment; injectMembers sets nothing on the
 * instance.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import dagger.MembersInjector;

public final class VideoInfoFragment_MembersInjector implements MembersInjector<VideoInfoFragment> {
  @Override
  public void injectMembers(VideoInfoFragment instance) {
  }
}
