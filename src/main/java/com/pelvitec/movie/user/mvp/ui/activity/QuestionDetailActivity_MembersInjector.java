/*
 * Dagger members injector for QuestionDetailActivity; its injectMembers leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class QuestionDetailActivity_MembersInjector implements MembersInjector<QuestionDetailActivity> {

  @Override
  public void injectMembers(QuestionDetailActivity instance) {

  }
}
