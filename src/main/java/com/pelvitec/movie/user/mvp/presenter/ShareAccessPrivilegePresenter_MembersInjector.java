/*
 * No injection work: injectMembers leaves the presenter untouched, since the factory sets its
 * fields.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class ShareAccessPrivilegePresenter_MembersInjector implements MembersInjector<ShareAccessPrivilegePresenter> {
  @Override
  public void injectMembers(ShareAccessPrivilegePresenter instance) {
  }
}
