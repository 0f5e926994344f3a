/*
 * Implements Dagger's MembersInjector for GroupMoreFlowFragment; injectMembers leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import dagger.MembersInjector;

public final class GroupMoreFlowFragment_MembersInjector implements MembersInjector<GroupMoreFlowFragment> {
  @Override
  public void injectMembers(GroupMoreFlowFragment instance) {}
}
