/*
 * Writes mGson and mApplication directly into a CashInOderModel, relying on their package-private
 * declaration. injectMembers is empty, so the factory's calls to the static methods do the
 * injection.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class CashInOderModel_MembersInjector implements MembersInjector<CashInOderModel> {
  @Override
  public void injectMembers(CashInOderModel instance) {
  }

  public static void injectMGson(CashInOderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CashInOderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
