/*
 * Static setters for the Gson and Application fields of a WalletWithdrawTipsModel, called by its
 * factory after construction. injectMembers itself leaves the instance unchanged.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class WalletWithdrawTipsModel_MembersInjector implements MembersInjector<WalletWithdrawTipsModel> {
  /**
   * A plain field assignment: it performs no null check and replaces any earlier value.
   */
  public static void injectMGson(WalletWithdrawTipsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WalletWithdrawTipsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  // The component sets what this class needs itself, so this does nothing.
  @Override
  public void injectMembers(WalletWithdrawTipsModel instance) {
  }
}
