/*
 * Supplies GameCenterSecondListFragment with its presenter: inject creates a
 * GameCenterSecondListPresenter and sets it through BaseFragment_MembersInjector. Both the module
 * and the AppComponent must be given to the Builder, and build checks each before constructing.
 * The module provides the view once, at construction. The model is created lazily and shared
 * across all presenters from this component, while every presenter is completed with five members
 * from the AppComponent after it is constructed.
 */
package com.pelvitec.movie.game.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.game.di.module.GameCenterSecondListModule;
import com.pelvitec.movie.game.mvp.contract.GameCenterSecondListContract;
import com.pelvitec.movie.game.mvp.model.GameCenterSecondListModel;
import com.pelvitec.movie.game.mvp.presenter.GameCenterSecondListPresenter;
import com.pelvitec.movie.game.mvp.ui.fragment.GameCenterSecondListFragment;
import dagger.internal.Preconditions;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): one
 * presenter a screen, with its model, the view from GameCenterSecondListModule and the framework's shared
 * parts from the AppComponent.
 */
public final class DaggerGameCenterSecondListComponent implements GameCenterSecondListComponent {
  private final AppComponent appComponent;

  /**
   * Provided by the module once, so each presenter made here uses this same view.
   */
  private final GameCenterSecondListContract.View view;

  /**
   * Left null until getModel needs it, and kept afterwards.
   */
  private GameCenterSecondListModel model;

  private DaggerGameCenterSecondListComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.gameCenterSecondListModule.provideGameCenterSecondListView();
  }

  public static Builder builder() {
    return new Builder();
  }

  private GameCenterSecondListModel getModel() {
    if (model == null) {
      // The first call builds the model from the repository manager, then assigns Gson and the
      // application; every later call skips this block.
      model = new GameCenterSecondListModel(appComponent.repositoryManager());
      model.mGson = appComponent.gson();
      model.mApplication = appComponent.application();
    }
    return model;
  }

  private GameCenterSecondListPresenter getPresenter() {
    // Each call yields a fresh presenter around the shared model. Its error handler, application,
    // image loader, app manager and repository manager are injected only after the constructor.
    GameCenterSecondListPresenter instance = new GameCenterSecondListPresenter(getModel(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(GameCenterSecondListFragment target) {
    // A second inject call replaces the fragment's presenter with a new one built on the same
    // model.
    BaseFragment_MembersInjector.injectMPresenter(target, getPresenter());
  }

  public static final class Builder {
    private GameCenterSecondListModule gameCenterSecondListModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder gameCenterSecondListModule(GameCenterSecondListModule gameCenterSecondListModule) {
      // Null is rejected here with a NullPointerException instead of at build.
      this.gameCenterSecondListModule = Preconditions.checkNotNull(gameCenterSecondListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GameCenterSecondListComponent build() {
      // Build throws an IllegalStateException when a setter was skipped, with the missing class's
      // full name and "must be set" as its message.
      if (gameCenterSecondListModule == null) {
        throw new IllegalStateException(GameCenterSecondListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameCenterSecondListComponent(this);
    }
  }
}
