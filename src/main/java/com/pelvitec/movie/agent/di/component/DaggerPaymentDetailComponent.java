/*
 * Builds a PaymentDetailPresenter and puts it on a PaymentDetailActivity. The builder collects the
 * view and the AppComponent, and build() stops if either is missing. inject takes a new presenter
 * from getPresenter, which combines the cached model with the view. It then passes the error
 * handler, application, image loader, app manager and repository manager from the AppComponent
 * through HLWBasePresenter_MembersInjector.
 */
package com.pelvitec.movie.agent.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.agent.mvp.contract.PaymentDetailContract;
import com.pelvitec.movie.agent.mvp.model.PaymentDetailModel;
import com.pelvitec.movie.agent.mvp.presenter.PaymentDetailPresenter;
import com.pelvitec.movie.agent.mvp.ui.activity.PaymentDetailActivity;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): the
 * screen's presenter with its model, the view given to the builder and the framework's shared
 * parts from the AppComponent.
 */
public final class DaggerPaymentDetailComponent implements PaymentDetailComponent {
  private final AppComponent appComponent;

  private final PaymentDetailContract.View view;

  /**
   * Created on the first getModel call and reused after, so each presenter from this component
   * gets the same model.
   */
  private PaymentDetailModel model;

  private DaggerPaymentDetailComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  public static PaymentDetailComponent.Builder builder() {
    return new Builder();
  }

  private PaymentDetailModel getModel() {
    if (model == null) {
      // Only the repository manager reaches the constructor; mGson and mApplication follow, so
      // both are null during construction.
      model = new PaymentDetailModel(appComponent.repositoryManager());
      model.mGson = appComponent.gson();
      model.mApplication = appComponent.application();
    }
    return model;
  }

  private PaymentDetailPresenter getPresenter() {
    // A new presenter per call; its shared parts are assigned only after its constructor.
    PaymentDetailPresenter instance = new PaymentDetailPresenter(getModel(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(PaymentDetailActivity target) {
    // Injecting twice leaves the activity with a second presenter over the same model.
    BaseActivity_MembersInjector.injectMPresenter(target, getPresenter());
  }

  /**
   * Private, yet builder() hands it out as PaymentDetailComponent.Builder, so callers use only
   * that interface.
   */
  private static final class Builder implements PaymentDetailComponent.Builder {
    private PaymentDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PaymentDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PaymentDetailComponent build() {
      // With neither value set, the AppComponent check fails first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PaymentDetailContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentDetailComponent(this);
    }
  }
}
