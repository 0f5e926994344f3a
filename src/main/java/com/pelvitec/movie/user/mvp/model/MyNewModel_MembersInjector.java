/*
 * injectMembers for MyNewModel has an empty body; its factory sets the inherited fields instead.
 */
package com.pelvitec.movie.user.mvp.model;

import dagger.MembersInjector;

@SuppressWarnings("ALL")
public final class MyNewModel_MembersInjector implements MembersInjector<MyNewModel> {

  @Override
  public void injectMembers(MyNewModel instance) {
  }
}
