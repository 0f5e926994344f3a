package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector for TagListFragment; injectMembers leaves the instance unchanged.
 */
public final class TagListFragment_MembersInjector implements MembersInjector<TagListFragment> {

  @Override
  public void injectMembers(TagListFragment instance) {}
}
