package com.pelvitec.movie.uploadfilm.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.uploadfilm.di.module.UploadTipsModule;
import com.pelvitec.movie.uploadfilm.di.module.UploadTipsModule_ProvideUploadTipsModelFactory;
import com.pelvitec.movie.uploadfilm.di.module.UploadTipsModule_ProvideUploadTipsViewFactory;
import com.pelvitec.movie.uploadfilm.mvp.model.UploadTipsModel;
import com.pelvitec.movie.uploadfilm.mvp.model.UploadTipsModel_Factory;
import com.pelvitec.movie.uploadfilm.mvp.presenter.UploadTipsPresenter;
import com.pelvitec.movie.uploadfilm.mvp.presenter.UploadTipsPresenter_Factory;
import com.pelvitec.movie.uploadfilm.mvp.ui.activity.UploadTipsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one UploadTipsActivity's presenter from its module and an AppComponent. The model is made once
 * per component instance; presenters are not.
 */
public final class DaggerUploadTipsComponent implements UploadTipsComponent {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final UploadTipsModule module;

  private final Provider<UploadTipsModel> modelProvider;

  private DaggerUploadTipsComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
    this.modelProvider = DoubleCheck.provider(UploadTipsModel_Factory.create(
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL)));
  }

  public static Builder builder() {
    return new Builder();
  }

  private UploadTipsPresenter getUploadTipsPresenter() {
    return UploadTipsPresenter_Factory.provideInstance(
        () -> UploadTipsModule_ProvideUploadTipsModelFactory.proxyProvideUploadTipsModel(module, modelProvider.get()),
        () -> UploadTipsModule_ProvideUploadTipsViewFactory.proxyProvideUploadTipsView(module),
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
  }

  @Override
  public void inject(UploadTipsActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getUploadTipsPresenter());
  }

  public static final class Builder {
    private UploadTipsModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder uploadTipsModule(UploadTipsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public UploadTipsComponent build() {
      if (module == null) {
        throw new IllegalStateException(UploadTipsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadTipsComponent(this);
    }
  }
}
