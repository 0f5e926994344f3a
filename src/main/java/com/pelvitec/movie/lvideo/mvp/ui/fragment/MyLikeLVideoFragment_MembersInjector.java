/*
 * Dagger members injector for MyLikeLVideoFragment; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import dagger.MembersInjector;

public final class MyLikeLVideoFragment_MembersInjector implements MembersInjector<MyLikeLVideoFragment> {

  @Override
  public void injectMembers(MyLikeLVideoFragment instance) {}
}
