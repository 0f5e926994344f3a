package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class RedemptionCodeModel_MembersInjector
    implements MembersInjector<RedemptionCodeModel> {
  public static void injectMGson(RedemptionCodeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RedemptionCodeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(RedemptionCodeModel instance) {
  }
}
