/*
 * Builds a PromotionsPresenter and puts it on a PromotionsActivity. Unlike a builder that takes
 * the view itself, this builder takes a PromotionsModule and the AppComponent. The constructor
 * asks the module for the view once and drops the module. Each inject makes a new presenter over
 * the cached model and that view. The presenter receives five shared parts from the AppComponent.
 */
package com.pelvitec.movie.agent.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.agent.di.module.PromotionsModule;
import com.pelvitec.movie.agent.mvp.contract.PromotionsContract;
import com.pelvitec.movie.agent.mvp.model.PromotionsModel;
import com.pelvitec.movie.agent.mvp.presenter.PromotionsPresenter;
import com.pelvitec.movie.agent.mvp.ui.activity.PromotionsActivity;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): one
 * presenter a screen, with its model, the view from PromotionsModule and the framework's shared
 * parts from the AppComponent.
 */
public final class DaggerPromotionsComponent implements PromotionsComponent {
  private final AppComponent appComponent;

  private final PromotionsContract.View view;

  /**
   * Null until getModel first runs, then shared by every presenter this component makes.
   */
  private PromotionsModel model;

  private DaggerPromotionsComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // providePromotionsView is called once per component, so every presenter from this component
    // gets the same view object the module returned then.
    this.view = builder.promotionsModule.providePromotionsView();
  }

  public static Builder builder() {
    return new Builder();
  }

  private PromotionsModel getModel() {
    if (model == null) {
      model = new PromotionsModel(appComponent.repositoryManager());
      model.mGson = appComponent.gson();
      model.mApplication = appComponent.application();
    }
    return model;
  }

  private PromotionsPresenter getPresenter() {
    // A new presenter on each call; the shared parts below are set after its constructor.
    PromotionsPresenter instance = new PromotionsPresenter(getModel(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(PromotionsActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, getPresenter());
  }

  /**
   * Public, with a private constructor, so builder() is the only way to get one.
   */
  public static final class Builder {
    private PromotionsModule promotionsModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder promotionsModule(PromotionsModule promotionsModule) {
      // A null module throws NullPointerException here rather than in build().
      this.promotionsModule = Preconditions.checkNotNull(promotionsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PromotionsComponent build() {
      // The module is checked before the AppComponent, so with neither set the message names
      // PromotionsModule.
      if (promotionsModule == null) {
        throw new IllegalStateException(PromotionsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPromotionsComponent(this);
    }
  }
}
