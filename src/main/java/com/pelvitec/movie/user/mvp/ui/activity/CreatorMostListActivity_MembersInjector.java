/*
 * MembersInjector for CreatorMostListActivity; its injectMembers is empty, so no fields are set.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class CreatorMostListActivity_MembersInjector implements MembersInjector<CreatorMostListActivity>{

  @Override
  public void injectMembers(CreatorMostListActivity instance) {

  }
}
