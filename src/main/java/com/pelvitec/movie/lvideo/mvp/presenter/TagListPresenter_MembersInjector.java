/*
 * Dagger MembersInjector for TagListPresenter whose injectMembers sets nothing on the instance.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class TagListPresenter_MembersInjector implements MembersInjector<TagListPresenter> {
  public TagListPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(TagListPresenter instance) {
  }
}
