package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector for UpLongVideoFragment; injectMembers leaves the instance unchanged.
 */
public final class UpLongVideoFragment_MembersInjector implements MembersInjector<UpLongVideoFragment> {

  @Override
  public void injectMembers(UpLongVideoFragment instance) {}
}
