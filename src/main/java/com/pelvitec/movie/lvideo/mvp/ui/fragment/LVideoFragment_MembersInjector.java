/*
 * Dagger members injector for LVideoFragment. With no fields to inject, injectMembers is empty and
 * create returns a new instance.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import dagger.MembersInjector;

public final class LVideoFragment_MembersInjector implements MembersInjector<LVideoFragment> {

  public LVideoFragment_MembersInjector() {}

  public static MembersInjector<LVideoFragment> create() {
    return new LVideoFragment_MembersInjector();
  }

  @Override
  public void injectMembers(LVideoFragment instance) {
  }
}
