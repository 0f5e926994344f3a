/*
 * MembersInjector for AccountManagerActivity; injectMembers is empty, so injection sets no fields.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class AccountManagerActivity_MembersInjector
    implements MembersInjector<AccountManagerActivity> {

  @Override
  public void injectMembers(AccountManagerActivity instance) {}
}
