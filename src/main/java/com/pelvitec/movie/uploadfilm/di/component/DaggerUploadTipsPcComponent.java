package com.pelvitec.movie.uploadfilm.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.uploadfilm.di.module.UploadTipsPcModule;
import com.pelvitec.movie.uploadfilm.di.module.UploadTipsPcModule_ProvideUploadTipsPcModelFactory;
import com.pelvitec.movie.uploadfilm.di.module.UploadTipsPcModule_ProvideUploadTipsPcViewFactory;
import com.pelvitec.movie.uploadfilm.mvp.model.UploadTipsPcModel;
import com.pelvitec.movie.uploadfilm.mvp.model.UploadTipsPcModel_Factory;
import com.pelvitec.movie.uploadfilm.mvp.presenter.UploadTipsPcPresenter;
import com.pelvitec.movie.uploadfilm.mvp.presenter.UploadTipsPcPresenter_Factory;
import com.pelvitec.movie.uploadfilm.mvp.ui.activity.UploadTipsPcActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one UploadTipsPcActivity's presenter from its module and an AppComponent. The model is made once
 * per component instance; presenters are not.
 */
public final class DaggerUploadTipsPcComponent implements UploadTipsPcComponent {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final UploadTipsPcModule module;

  private final Provider<UploadTipsPcModel> modelProvider;

  private DaggerUploadTipsPcComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
    this.modelProvider = DoubleCheck.provider(UploadTipsPcModel_Factory.create(
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL)));
  }

  public static Builder builder() {
    return new Builder();
  }

  private UploadTipsPcPresenter getUploadTipsPcPresenter() {
    return UploadTipsPcPresenter_Factory.provideInstance(
        () -> UploadTipsPcModule_ProvideUploadTipsPcModelFactory.proxyProvideUploadTipsPcModel(module, modelProvider.get()),
        () -> UploadTipsPcModule_ProvideUploadTipsPcViewFactory.proxyProvideUploadTipsPcView(module),
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
  }

  @Override
  public void inject(UploadTipsPcActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getUploadTipsPcPresenter());
  }

  public static final class Builder {
    private UploadTipsPcModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder uploadTipsPcModule(UploadTipsPcModule module) {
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
    public UploadTipsPcComponent build() {
      if (module == null) {
        throw new IllegalStateException(UploadTipsPcModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadTipsPcComponent(this);
    }
  }
}
