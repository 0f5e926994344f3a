package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets the field directly, so MessageNewModel must keep mGson and mApplication visible within this
 * package.
 */
@SuppressWarnings("ALL")
public final class MessageNewModel_MembersInjector implements MembersInjector<MessageNewModel> {

  public static void injectMGson(MessageNewModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

  public static void injectMApplication(MessageNewModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(MessageNewModel instance) {
  }
}
