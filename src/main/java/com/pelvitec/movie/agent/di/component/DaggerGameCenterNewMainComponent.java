/*
 * Builds a GameCenterNewMainPresenter and puts it on a GameCenterNewMainActivity. The builder
 * collects the view and the AppComponent, and build() checks that both are set. Each inject call
 * gets a new presenter from getPresenter, which pairs the cached model with the view. It then
 * passes five shared parts, read from the AppComponent, through HLWBasePresenter_MembersInjector.
 */
package com.pelvitec.movie.agent.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.agent.mvp.contract.GameCenterNewMainContract;
import com.pelvitec.movie.agent.mvp.model.GameCenterNewMainModel;
import com.pelvitec.movie.agent.mvp.presenter.GameCenterNewMainPresenter;
import com.pelvitec.movie.agent.mvp.ui.activity.GameCenterNewMainActivity;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): the
 * screen's presenter with its model, the view given to the builder and the framework's shared
 * parts from the AppComponent.
 */
public final class DaggerGameCenterNewMainComponent implements GameCenterNewMainComponent {
  private final AppComponent appComponent;

  private final GameCenterNewMainContract.View view;

  /**
   * Starts null and is created on the first getModel call, then kept, so every presenter this
   * component makes shares one model.
   */
  private GameCenterNewMainModel model;

  private DaggerGameCenterNewMainComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  public static GameCenterNewMainComponent.Builder builder() {
    return new Builder();
  }

  private GameCenterNewMainModel getModel() {
    if (model == null) {
      // The model's constructor receives only the repository manager; mGson and mApplication are
      // assigned after it returns, so they are still null while it runs.
      model = new GameCenterNewMainModel(appComponent.repositoryManager());
      model.mGson = appComponent.gson();
      model.mApplication = appComponent.application();
    }
    return model;
  }

  private GameCenterNewMainPresenter getPresenter() {
    // The presenter is new on each call, unlike the model; this method sets the shared parts only
    // after the constructor has run.
    GameCenterNewMainPresenter instance = new GameCenterNewMainPresenter(getModel(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(GameCenterNewMainActivity target) {
    // Calling inject twice puts a second presenter on the activity, over the same model.
    BaseActivity_MembersInjector.injectMPresenter(target, getPresenter());
  }

  private static final class Builder implements GameCenterNewMainComponent.Builder {
    private GameCenterNewMainContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(GameCenterNewMainContract.View view) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null view fails here,
      // not in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public GameCenterNewMainComponent build() {
      // The AppComponent is checked first, so when neither is set the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(GameCenterNewMainContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameCenterNewMainComponent(this);
    }
  }
}
