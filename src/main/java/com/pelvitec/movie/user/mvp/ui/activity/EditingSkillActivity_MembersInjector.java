/*
 * MembersInjector for EditingSkillActivity with an empty injectMembers that sets no fields.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class EditingSkillActivity_MembersInjector
    implements MembersInjector<EditingSkillActivity> {

  @Override
  public void injectMembers(EditingSkillActivity instance) {
  }
}
