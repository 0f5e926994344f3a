/*
 * MembersInjector for ColumnFragment; its injectMembers changes nothing on the instance.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import dagger.MembersInjector;

public final class ColumnFragment_MembersInjector implements MembersInjector<ColumnFragment> {
  @Override
  public void injectMembers(ColumnFragment instance) {}
}
