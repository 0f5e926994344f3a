/*
 * Creates CommunityLikeEditModel objects for Dagger: provideInstance constructs the model from the
 * repository manager, then injects Gson and Application twice. The first round goes through
 * HBaseModel_MembersInjector for the base model's fields, the second through
 * CommunityLikeEditModel_MembersInjector. Every get call repeats this, asking the Gson and
 * Application providers twice each. newCommunityLikeEditModel only runs the constructor.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityLikeEditModel_Factory implements Factory<CommunityLikeEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityLikeEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityLikeEditModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityLikeEditModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    CommunityLikeEditModel instance = new CommunityLikeEditModel(repositoryManagerProvider.get());
    // Base-class fields are set before the subclass's own, matching the order in
    // CommunityLikeEditModel_MembersInjector.injectMembers. If both target the same inherited
    // fields, the second assignments decide the final values.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Calls mGsonProvider.get() again rather than reusing the earlier value, so a provider that is
    // not scoped may hand back a different Gson here.
    CommunityLikeEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityLikeEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityLikeEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityLikeEditModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityLikeEditModel newCommunityLikeEditModel(
      IRepositoryManager repositoryManager) {
    return new CommunityLikeEditModel(repositoryManager);
  }
}
