/*
 * Wires GameActivityDetailActivity to its presenter. The builder collects a
 * GameActivityDetailModule and an AppComponent, and build refuses to go on without either. The
 * view comes from the module once, in the constructor. Every inject makes a new
 * GameActivityDetailPresenter on the model this component keeps, injects the presenter's base
 * fields from the AppComponent and sets it on the activity.
 */
package com.pelvitec.movie.agent.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.agent.di.module.GameActivityDetailModule;
import com.pelvitec.movie.agent.mvp.contract.GameActivityDetailContract;
import com.pelvitec.movie.agent.mvp.model.GameActivityDetailModel;
import com.pelvitec.movie.agent.mvp.presenter.GameActivityDetailPresenter;
import com.pelvitec.movie.agent.mvp.ui.activity.GameActivityDetailActivity;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): one
 * presenter a screen, with its model, the view from GameActivityDetailModule and the framework's shared
 * parts from the AppComponent.
 */
public final class DaggerGameActivityDetailComponent implements GameActivityDetailComponent {
  /**
   * Supplies the repository manager, Gson, application, error handler, image loader and app
   * manager to the model and the presenter.
   */
  private final AppComponent appComponent;

  private final GameActivityDetailContract.View view;

  private GameActivityDetailModel model;

  private DaggerGameActivityDetailComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // provideGameActivityDetailView is called once here, so each presenter from this component
    // gets the same view.
    this.view = builder.gameActivityDetailModule.provideGameActivityDetailView();
  }

  public static Builder builder() {
    return new Builder();
  }

  private GameActivityDetailModel getModel() {
    // The model is built on the first call and kept; with no locking, calls are expected on one
    // thread.
    if (model == null) {
      model = new GameActivityDetailModel(appComponent.repositoryManager());
      // These two model fields are filled after construction, so the model is complete only once
      // this block ends.
      model.mGson = appComponent.gson();
      model.mApplication = appComponent.application();
    }
    return model;
  }

  private GameActivityDetailPresenter getPresenter() {
    // A new presenter each time; two injects would give two presenters sharing one model.
    GameActivityDetailPresenter instance = new GameActivityDetailPresenter(getModel(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    // The repository manager handed to the presenter is the same one the model was built with.
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(GameActivityDetailActivity target) {
    // Sets the presenter on the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(target, getPresenter());
  }

  public static final class Builder {
    private GameActivityDetailModule gameActivityDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder gameActivityDetailModule(GameActivityDetailModule gameActivityDetailModule) {
      // Rejects null at once, so build can only ever fail for a part that was never set.
      this.gameActivityDetailModule = Preconditions.checkNotNull(gameActivityDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GameActivityDetailComponent build() {
      // The module is checked first, so with both parts missing the message names the module.
      if (gameActivityDetailModule == null) {
        throw new IllegalStateException(GameActivityDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameActivityDetailComponent(this);
    }
  }
}
