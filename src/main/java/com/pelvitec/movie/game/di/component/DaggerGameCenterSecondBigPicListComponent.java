/*
 * Hands GameCenterSecondBigPicListFragment a presenter: each inject builds a
 * GameCenterSecondBigPicListPresenter and stores it through BaseFragment_MembersInjector. The
 * Builder needs the module and the AppComponent, and build refuses to run without either. The view
 * is fetched from the module once, when the component is built. The model is created on first
 * request and reused for every later presenter, while each presenter has the AppComponent's error
 * handler, application, image loader, app manager and repository manager set on it after
 * construction.
 */
package com.pelvitec.movie.game.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.game.di.module.GameCenterSecondBigPicListModule;
import com.pelvitec.movie.game.mvp.contract.GameCenterSecondBigPicListContract;
import com.pelvitec.movie.game.mvp.model.GameCenterSecondBigPicListModel;
import com.pelvitec.movie.game.mvp.presenter.GameCenterSecondBigPicListPresenter;
import com.pelvitec.movie.game.mvp.ui.fragment.GameCenterSecondBigPicListFragment;
import dagger.internal.Preconditions;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): one
 * presenter a screen, with its model, the view from GameCenterSecondBigPicListModule and the framework's shared
 * parts from the AppComponent.
 */
public final class DaggerGameCenterSecondBigPicListComponent implements GameCenterSecondBigPicListComponent {
  private final AppComponent appComponent;

  /**
   * Fetched from the module in the constructor and shared by every presenter this component
   * creates.
   */
  private final GameCenterSecondBigPicListContract.View view;

  /**
   * Stays null until the first getModel call, which creates it; later calls return the same
   * object.
   */
  private GameCenterSecondBigPicListModel model;

  private DaggerGameCenterSecondBigPicListComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.gameCenterSecondBigPicListModule.provideGameCenterSecondBigPicListView();
  }

  public static Builder builder() {
    return new Builder();
  }

  private GameCenterSecondBigPicListModel getModel() {
    if (model == null) {
      // Made once. mGson and mApplication are assigned after construction, so they are unset while
      // the model's constructor runs.
      model = new GameCenterSecondBigPicListModel(appComponent.repositoryManager());
      model.mGson = appComponent.gson();
      model.mApplication = appComponent.application();
    }
    return model;
  }

  private GameCenterSecondBigPicListPresenter getPresenter() {
    // A new presenter on each call, all around the one model. The five injections that follow
    // happen after the constructor, so it cannot use those members.
    GameCenterSecondBigPicListPresenter instance = new GameCenterSecondBigPicListPresenter(getModel(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(GameCenterSecondBigPicListFragment target) {
    // Calling inject twice gives the fragment a second, new presenter that still shares the first
    // one's model.
    BaseFragment_MembersInjector.injectMPresenter(target, getPresenter());
  }

  public static final class Builder {
    private GameCenterSecondBigPicListModule gameCenterSecondBigPicListModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder gameCenterSecondBigPicListModule(GameCenterSecondBigPicListModule gameCenterSecondBigPicListModule) {
      // Passing null throws a NullPointerException at once, before build is reached.
      this.gameCenterSecondBigPicListModule = Preconditions.checkNotNull(gameCenterSecondBigPicListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GameCenterSecondBigPicListComponent build() {
      // Missing either setter makes build throw an IllegalStateException that names the missing
      // class's full name followed by "must be set".
      if (gameCenterSecondBigPicListModule == null) {
        throw new IllegalStateException(GameCenterSecondBigPicListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameCenterSecondBigPicListComponent(this);
    }
  }
}
