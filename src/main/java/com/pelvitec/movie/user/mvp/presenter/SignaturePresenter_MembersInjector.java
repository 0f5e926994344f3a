/*
 * No member injection: injectMembers returns without touching the given SignaturePresenter.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class SignaturePresenter_MembersInjector implements MembersInjector<SignaturePresenter> {
  @Override
  public void injectMembers(SignaturePresenter instance) {
  }
}
