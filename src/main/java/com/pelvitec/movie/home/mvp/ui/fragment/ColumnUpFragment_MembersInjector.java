/*
 * MembersInjector for ColumnUpFragment; injectMembers does nothing with the instance.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import dagger.MembersInjector;

public final class ColumnUpFragment_MembersInjector implements MembersInjector<ColumnUpFragment> {
  @Override
  public void injectMembers(ColumnUpFragment instance) {}
}
