/*
 * Satisfies Dagger's MembersInjector for PersonalChannelFragment; injectMembers sets no fields.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import dagger.MembersInjector;

public final class PersonalChannelFragment_MembersInjector implements MembersInjector<PersonalChannelFragment> {

  @Override
  public void injectMembers(PersonalChannelFragment instance) {
  }
}
