/*
 * Static helpers that write a Gson and an Application directly into an IncomeRecordModel's fields,
 * so a factory can fill them after the constructor has run.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class IncomeRecordModel_MembersInjector
    implements MembersInjector<IncomeRecordModel> {

  @Override
  public void injectMembers(IncomeRecordModel instance) {
    // Members are set by the factory through the static inject methods.
  }

  /**
   * This is a plain assignment: it replaces any earlier value, and a null argument is stored as
   * given.
   */
  public static void injectMGson(IncomeRecordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IncomeRecordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
