/*
 * MembersInjector for AccountManagerListActivity whose injectMembers body is empty, so it sets
 * nothing.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class AccountManagerListActivity_MembersInjector
    implements MembersInjector<AccountManagerListActivity> {

  @Override
  public void injectMembers(AccountManagerListActivity instance) {}
}
