package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters only; values, null included, are stored unchecked.
 */
public final class VipRightsModel_MembersInjector implements MembersInjector<VipRightsModel> {
  public static void injectMGson(VipRightsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VipRightsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  // The component sets what this class needs itself, so this does nothing.
  @Override
  public void injectMembers(VipRightsModel instance) {
  }
}
