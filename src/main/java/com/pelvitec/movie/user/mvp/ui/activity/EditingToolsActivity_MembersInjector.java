/*
 * MembersInjector for EditingToolsActivity; injectMembers does nothing, so no fields are set.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class EditingToolsActivity_MembersInjector
    implements MembersInjector<EditingToolsActivity> {

  @Override
  public void injectMembers(EditingToolsActivity instance) {
  }
}
