/*
 * Fills mGson and mApplication on a CreationCenterNewModel that already exists from two providers,
 * calling each provider's get once per injectMembers call. The static setters assign the
 * package-private fields directly and are shared with CreationCenterNewModel_Factory, so both
 * paths leave the model in the same state.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreationCenterNewModel_MembersInjector implements MembersInjector<CreationCenterNewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CreationCenterNewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(CreationCenterNewModel instance) {

      injectMGson(instance, mGsonProvider.get());
      injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A null argument simply clears the field.
   */
  public static void injectMGson(CreationCenterNewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CreationCenterNewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

}
