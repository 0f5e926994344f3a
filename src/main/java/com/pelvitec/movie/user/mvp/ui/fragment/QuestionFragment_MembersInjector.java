/*
 * Dagger MembersInjector for QuestionFragment; injectMembers sets nothing, so the passed instance
 * is unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  @Override
  public void injectMembers(QuestionFragment instance) {
  }

}
