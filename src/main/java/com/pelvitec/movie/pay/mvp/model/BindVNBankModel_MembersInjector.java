/*
 * Sets mGson and mApplication on a BindVNBankModel by direct field assignment, so those fields
 * must be accessible from this package. injectMembers is empty, leaving injection to the factory's
 * static calls.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class BindVNBankModel_MembersInjector implements MembersInjector<BindVNBankModel> {
  @Override
  public void injectMembers(BindVNBankModel instance) {
  }

  public static void injectMGson(BindVNBankModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BindVNBankModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
