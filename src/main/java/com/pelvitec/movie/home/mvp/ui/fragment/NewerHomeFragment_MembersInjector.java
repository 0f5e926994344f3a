/*
 * Satisfies Dagger's MembersInjector for NewerHomeFragment; injectMembers sets no fields.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import dagger.MembersInjector;

public final class NewerHomeFragment_MembersInjector implements MembersInjector<NewerHomeFragment> {

  @Override
  public void injectMembers(NewerHomeFragment instance) {
  }
}
