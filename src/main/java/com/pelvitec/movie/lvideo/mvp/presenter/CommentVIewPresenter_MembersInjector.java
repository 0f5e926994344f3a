/*
 * injectMembers leaves any CommentVIewPresenter unchanged. The factory sets its base fields
 * instead.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class CommentVIewPresenter_MembersInjector implements MembersInjector<CommentVIewPresenter> {
  public CommentVIewPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(CommentVIewPresenter instance) {
  }
}
