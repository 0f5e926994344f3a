/*
 * Implements Dagger's MembersInjector for ColumnFlowFragment; injectMembers leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import dagger.MembersInjector;

public final class ColumnFlowFragment_MembersInjector implements MembersInjector<ColumnFlowFragment> {
  @Override
  public void injectMembers(ColumnFlowFragment instance) {}
}
