/*
 * Dagger members injector for QuestionDetailPresenter; injectMembers is empty, so the instance is
 * left as is.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class QuestionDetailPresenter_MembersInjector implements MembersInjector<QuestionDetailPresenter> {

  @Override
  public void injectMembers(QuestionDetailPresenter instance) {
  }

}
