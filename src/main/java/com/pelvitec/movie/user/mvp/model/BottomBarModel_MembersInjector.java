/*
 * Injects Gson and Application into a BottomBarModel that already exists, first through the
 * HBaseModel setters and then through its own static setters, which write BottomBarModel's fields
 * directly. This is the same sequence that BottomBarModel_Factory follows after construction, so
 * both paths set the same fields. Each provider is asked twice per injectMembers call.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomBarModel_MembersInjector implements MembersInjector<BottomBarModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BottomBarModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(BottomBarModel instance) {

      HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
      HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());

      // These write BottomBarModel's own fields, separate from the base-level values set above.
      injectMGson(instance, mGsonProvider.get());
      injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A null argument simply clears the field.
   */
  public static void injectMGson(BottomBarModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BottomBarModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
