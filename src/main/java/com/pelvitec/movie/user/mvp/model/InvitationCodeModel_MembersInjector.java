/*
 * Sets the Gson and Application fields on an InvitationCodeModel that already exists. The factory
 * reuses the static setters, and injectMembers drives both of them from stored providers.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationCodeModel_MembersInjector
    implements MembersInjector<InvitationCodeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvitationCodeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Asks each provider anew on every call, so the objects handed in are shared across models only
   * if the providers themselves are scoped.
   */
  @Override
  public void injectMembers(InvitationCodeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(InvitationCodeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(InvitationCodeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
