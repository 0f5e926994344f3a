/*
 * Builds UploadTipsModel instances in two steps: constructor injection of the repository manager,
 * then field injection of Gson and Application through the members injector's static setters.
 * get() runs these steps through provideInstance, so every call constructs a new model and queries
 * each of the three providers once. newUploadTipsModel performs only the constructor step and
 * leaves both fields unset.
 */
package com.pelvitec.movie.uploadfilm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadTipsModel_Factory implements Factory<UploadTipsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadTipsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UploadTipsModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UploadTipsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // mGson and mApplication are assigned only after this constructor returns, so any use of them
    // inside the constructor would see null.
    UploadTipsModel instance = new UploadTipsModel(repositoryManagerProvider.get());
    UploadTipsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // After this line both injected fields are set and the model is ready to hand out.
    UploadTipsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UploadTipsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UploadTipsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model keeps mGson and mApplication unset until injectMembers or the static inject
   * methods are called on it.
   */
  public static UploadTipsModel newUploadTipsModel(IRepositoryManager repositoryManager) {
    return new UploadTipsModel(repositoryManager);
  }
}
