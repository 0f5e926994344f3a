/*
 * Dagger members injector for WorksListFragment; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import dagger.MembersInjector;

public final class WorksListFragment_MembersInjector implements MembersInjector<WorksListFragment> {

  @Override
  public void injectMembers(WorksListFragment instance) {}
}
