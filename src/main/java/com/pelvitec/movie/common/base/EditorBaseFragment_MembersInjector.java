/*
 * Dagger members injector for EditorBaseFragment; injectMembers sets no fields and returns.
 */
package com.pelvitec.movie.common.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class EditorBaseFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<EditorBaseFragment<P>> {
  @Override
  public void injectMembers(EditorBaseFragment<P> instance) {
  }
}
