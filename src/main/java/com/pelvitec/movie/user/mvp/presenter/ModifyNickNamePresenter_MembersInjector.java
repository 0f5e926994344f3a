/*
 * Dagger member injector for ModifyNickNamePresenter. injectMembers leaves the instance unchanged,
 * because the factory fills the base fields through HLWBasePresenter_MembersInjector.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

/**
 * ================================================
 * Modify 这个类是给 {@link ModifyNickNamePresenter} 提供注入方法的
 *
 * @see ModifyNickNamePresenter
 * <p>
 * ================================================
 */
public final class ModifyNickNamePresenter_MembersInjector implements MembersInjector<ModifyNickNamePresenter> {
  public ModifyNickNamePresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(ModifyNickNamePresenter instance) {
  }
}
