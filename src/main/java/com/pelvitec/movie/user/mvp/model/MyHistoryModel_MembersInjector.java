/*
 * Static setters that assign Gson and Application directly to a MyHistoryModel's package-private
 * fields, called by its factory once the model is constructed. injectMembers is empty and does no
 * injection.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

@SuppressWarnings("ALL")
public final class MyHistoryModel_MembersInjector implements MembersInjector<MyHistoryModel> {

  public static void injectMGson(MyHistoryModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

  public static void injectMApplication(MyHistoryModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

  @Override
  public void injectMembers(MyHistoryModel instance) {
  }
}
