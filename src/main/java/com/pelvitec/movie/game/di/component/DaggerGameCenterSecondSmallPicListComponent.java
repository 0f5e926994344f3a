/*
 * Sets up GameCenterSecondSmallPicListFragment's presenter: inject constructs a
 * GameCenterSecondSmallPicListPresenter and hands it over through BaseFragment_MembersInjector.
 * The Builder must be given the module and the AppComponent, and build verifies both. The
 * component reads the view from the module once, in its constructor. The model is built the first
 * time it is asked for and then reused by every later presenter, while each presenter receives
 * five members from the AppComponent once its constructor has run.
 */
package com.pelvitec.movie.game.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.game.di.module.GameCenterSecondSmallPicListModule;
import com.pelvitec.movie.game.mvp.contract.GameCenterSecondSmallPicListContract;
import com.pelvitec.movie.game.mvp.model.GameCenterSecondSmallPicListModel;
import com.pelvitec.movie.game.mvp.presenter.GameCenterSecondSmallPicListPresenter;
import com.pelvitec.movie.game.mvp.ui.fragment.GameCenterSecondSmallPicListFragment;
import dagger.internal.Preconditions;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): one
 * presenter a screen, with its model, the view from GameCenterSecondSmallPicListModule and the framework's shared
 * parts from the AppComponent.
 */
public final class DaggerGameCenterSecondSmallPicListComponent implements GameCenterSecondSmallPicListComponent {
  private final AppComponent appComponent;

  /**
   * Read from the module once and passed to every presenter this component builds.
   */
  private final GameCenterSecondSmallPicListContract.View view;

  /**
   * Null until getModel first creates it; after that, the same instance is reused.
   */
  private GameCenterSecondSmallPicListModel model;

  private DaggerGameCenterSecondSmallPicListComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.gameCenterSecondSmallPicListModule.provideGameCenterSecondSmallPicListView();
  }

  public static Builder builder() {
    return new Builder();
  }

  private GameCenterSecondSmallPicListModel getModel() {
    if (model == null) {
      // Created once. Gson and the application are assigned after its constructor, so the
      // constructor cannot read them.
      model = new GameCenterSecondSmallPicListModel(appComponent.repositoryManager());
      model.mGson = appComponent.gson();
      model.mApplication = appComponent.application();
    }
    return model;
  }

  private GameCenterSecondSmallPicListPresenter getPresenter() {
    // A new presenter on every call, built around the same model. The five injections below run
    // after construction, so the constructor sees those members unset.
    GameCenterSecondSmallPicListPresenter instance = new GameCenterSecondSmallPicListPresenter(getModel(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(GameCenterSecondSmallPicListFragment target) {
    // Every inject call stores a fresh presenter in the fragment, while the model underneath stays
    // the one already made.
    BaseFragment_MembersInjector.injectMPresenter(target, getPresenter());
  }

  public static final class Builder {
    private GameCenterSecondSmallPicListModule gameCenterSecondSmallPicListModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder gameCenterSecondSmallPicListModule(GameCenterSecondSmallPicListModule gameCenterSecondSmallPicListModule) {
      // A null module fails right here with a NullPointerException, not later at build.
      this.gameCenterSecondSmallPicListModule = Preconditions.checkNotNull(gameCenterSecondSmallPicListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GameCenterSecondSmallPicListComponent build() {
      // If either setter was skipped, build throws an IllegalStateException carrying the missing
      // class's full name followed by "must be set".
      if (gameCenterSecondSmallPicListModule == null) {
        throw new IllegalStateException(GameCenterSecondSmallPicListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameCenterSecondSmallPicListComponent(this);
    }
  }
}
