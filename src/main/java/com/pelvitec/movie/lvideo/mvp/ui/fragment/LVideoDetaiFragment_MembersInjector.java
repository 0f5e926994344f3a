/*
 * Dagger members injector for LVideoDetaiFragment. It has no fields of its own to inject, so
 * injectMembers does nothing and create returns a new instance.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import dagger.MembersInjector;

public final class LVideoDetaiFragment_MembersInjector implements MembersInjector<LVideoDetaiFragment> {

  public LVideoDetaiFragment_MembersInjector() {}

  public static MembersInjector<LVideoDetaiFragment> create() {
    return new LVideoDetaiFragment_MembersInjector();
  }

  @Override
  public void injectMembers(LVideoDetaiFragment instance) {
  }
}
