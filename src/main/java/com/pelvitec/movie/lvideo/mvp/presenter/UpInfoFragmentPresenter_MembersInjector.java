/*
 * Satisfies the members-injection interface for UpInfoFragmentPresenter, but its injectMembers
 * body is empty, so no fields get set.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class UpInfoFragmentPresenter_MembersInjector implements MembersInjector<UpInfoFragmentPresenter> {

  @Override
  public void injectMembers(UpInfoFragmentPresenter instance) {
    
  }
}
