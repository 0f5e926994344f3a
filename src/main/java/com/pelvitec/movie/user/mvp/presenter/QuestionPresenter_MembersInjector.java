/*
 * Dagger members injector for QuestionPresenter; injectMembers does nothing to the instance.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class QuestionPresenter_MembersInjector implements MembersInjector<QuestionPresenter> {

  @Override
  public void injectMembers(QuestionPresenter instance) {
  }

}
