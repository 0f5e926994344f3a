/*
 * Dagger MembersInjector for ShareAccessPrivilegeModel; injectMembers is empty, so the factory
 * does all setup.
 */
package com.pelvitec.movie.user.mvp.model;

import dagger.MembersInjector;

public final class ShareAccessPrivilegeModel_MembersInjector implements MembersInjector<ShareAccessPrivilegeModel> {
  @Override
  public void injectMembers(ShareAccessPrivilegeModel instance) {}
}
