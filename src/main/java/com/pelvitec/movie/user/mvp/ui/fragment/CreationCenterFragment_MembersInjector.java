/*
 * Dagger member injector for CreationCenterFragment; injectMembers sets nothing on the instance.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

public final class CreationCenterFragment_MembersInjector
    implements MembersInjector<CreationCenterFragment> {
  @Override
  public void injectMembers(CreationCenterFragment instance) {}
}
