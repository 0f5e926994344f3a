/*
 * Static setters that write Gson and Application straight into MyCacheModel's package-private
 * fields; its factory calls them after construction. injectMembers has an empty body and injects
 * nothing.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

@SuppressWarnings("ALL")
public final class MyCacheModel_MembersInjector implements MembersInjector<MyCacheModel> {

  public static void injectMGson(MyCacheModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

  public static void injectMApplication(MyCacheModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

  @Override
  public void injectMembers(MyCacheModel instance) {
  }
}
