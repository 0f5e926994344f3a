package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Plain field writes with no null check, each called once from
 * VipBuyNewModel_Factory.provideInstance.
 */
public final class VipBuyNewModel_MembersInjector implements MembersInjector<VipBuyNewModel> {
  public static void injectMGson(VipBuyNewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VipBuyNewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  // The component sets what this class needs itself, so this does nothing.
  @Override
  public void injectMembers(VipBuyNewModel instance) {
  }
}
