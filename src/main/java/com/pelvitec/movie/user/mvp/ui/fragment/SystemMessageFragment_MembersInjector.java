/*
 * Implements Dagger's MembersInjector for SystemMessageFragment; injectMembers leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemMessageFragment_MembersInjector implements MembersInjector<SystemMessageFragment> {
  @Override
  public void injectMembers(SystemMessageFragment instance) {
  }
}
