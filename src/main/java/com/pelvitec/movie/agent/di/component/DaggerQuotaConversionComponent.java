/*
 * Builds a QuotaConversionPresenter and puts it on a QuotaConversionActivity. The builder gathers
 * the view and the AppComponent, and build() checks both. inject takes a new presenter from
 * getPresenter. That presenter pairs the model cached in this component with the view. It receives
 * the error handler, application, image loader, app manager and repository manager through
 * HLWBasePresenter_MembersInjector.
 */
package com.pelvitec.movie.agent.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.agent.mvp.contract.QuotaConversionContract;
import com.pelvitec.movie.agent.mvp.model.QuotaConversionModel;
import com.pelvitec.movie.agent.mvp.presenter.QuotaConversionPresenter;
import com.pelvitec.movie.agent.mvp.ui.activity.QuotaConversionActivity;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): the
 * screen's presenter with its model, the view given to the builder and the framework's shared
 * parts from the AppComponent.
 */
public final class DaggerQuotaConversionComponent implements QuotaConversionComponent {
  private final AppComponent appComponent;

  private final QuotaConversionContract.View view;

  /**
   * Created on the first getModel call and kept, so all presenters from this component call the
   * same model.
   */
  private QuotaConversionModel model;

  private DaggerQuotaConversionComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  public static QuotaConversionComponent.Builder builder() {
    return new Builder();
  }

  private QuotaConversionModel getModel() {
    if (model == null) {
      // The model's constructor sees only the repository manager; mGson and mApplication are
      // assigned after it, so they are null during construction.
      model = new QuotaConversionModel(appComponent.repositoryManager());
      model.mGson = appComponent.gson();
      model.mApplication = appComponent.application();
    }
    return model;
  }

  private QuotaConversionPresenter getPresenter() {
    // A new presenter per call; the shared parts are set only after its constructor.
    QuotaConversionPresenter instance = new QuotaConversionPresenter(getModel(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(QuotaConversionActivity target) {
    // A second inject call sets another presenter on the activity over the same model.
    BaseActivity_MembersInjector.injectMPresenter(target, getPresenter());
  }

  private static final class Builder implements QuotaConversionComponent.Builder {
    private QuotaConversionContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(QuotaConversionContract.View view) {
      // Preconditions.checkNotNull throws NullPointerException, so a null view fails here.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public QuotaConversionComponent build() {
      // The AppComponent is checked first, so with neither set the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(QuotaConversionContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuotaConversionComponent(this);
    }
  }
}
