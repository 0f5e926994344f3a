package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

/**
 * injectMembers changes nothing; provideInstance already fills the base fields.
 */
public final class EditingSkillPresenter_MembersInjector implements MembersInjector<EditingSkillPresenter> {
  // Members are injected by the factory.
  @Override
  public void injectMembers(EditingSkillPresenter instance) {
  }
}
