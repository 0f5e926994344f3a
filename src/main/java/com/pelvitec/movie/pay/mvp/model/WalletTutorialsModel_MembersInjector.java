package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Static setters with no null check; a null value is stored as passed.
 */
public final class WalletTutorialsModel_MembersInjector implements MembersInjector<WalletTutorialsModel> {
  public static void injectMGson(WalletTutorialsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WalletTutorialsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  // The component sets what this class needs itself, so this does nothing.
  @Override
  public void injectMembers(WalletTutorialsModel instance) {
  }
}
