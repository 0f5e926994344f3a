/*
 * Injects Gson and Application into an AvatarModel that already exists, using only the HBaseModel
 * setters, because AvatarModel has no same-named fields of its own. injectMembers asks each
 * provider once, which matches what AvatarModel_Factory does after construction.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarModel_MembersInjector implements MembersInjector<AvatarModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AvatarModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(AvatarModel instance) {

      HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
      HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
  }
}
