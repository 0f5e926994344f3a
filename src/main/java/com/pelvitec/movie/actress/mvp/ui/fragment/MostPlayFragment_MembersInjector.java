/*
 * Implements Dagger's MembersInjector for MostPlayFragment with an empty injectMembers body.
 */
package com.pelvitec.movie.actress.mvp.ui.fragment;

import dagger.MembersInjector;

public final class MostPlayFragment_MembersInjector implements MembersInjector<MostPlayFragment> {
  @Override
  public void injectMembers(MostPlayFragment instance) {}
}
