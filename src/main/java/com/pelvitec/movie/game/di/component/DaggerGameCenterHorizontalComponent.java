/*
 * Gives GameCenterHorizontalActivity its presenter: inject makes a new
 * GameCenterHorizontalPresenter and stores it through BaseActivity_MembersInjector. A Builder must
 * receive both the module and the AppComponent, and build checks both before constructing. The
 * view is taken from the module once, in the constructor. The model is made on first use and then
 * shared by every presenter this component makes, while each presenter gets its members from the
 * AppComponent after construction.
 */
package com.pelvitec.movie.game.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.game.di.module.GameCenterHorizontalModule;
import com.pelvitec.movie.game.mvp.contract.GameCenterHorizontalContract;
import com.pelvitec.movie.game.mvp.model.GameCenterHorizontalModel;
import com.pelvitec.movie.game.mvp.presenter.GameCenterHorizontalPresenter;
import com.pelvitec.movie.game.mvp.ui.activity.GameCenterHorizontalActivity;
import dagger.internal.Preconditions;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): one
 * presenter a screen, with its model, the view from GameCenterHorizontalModule and the framework's shared
 * parts from the AppComponent.
 */
public final class DaggerGameCenterHorizontalComponent implements GameCenterHorizontalComponent {
  private final AppComponent appComponent;

  /**
   * Taken once from the module, so every presenter from this component works with the same view.
   */
  private final GameCenterHorizontalContract.View view;

  /**
   * Null until getModel first runs, then kept for the life of the component.
   */
  private GameCenterHorizontalModel model;

  private DaggerGameCenterHorizontalComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.gameCenterHorizontalModule.provideGameCenterHorizontalView();
  }

  public static Builder builder() {
    return new Builder();
  }

  private GameCenterHorizontalModel getModel() {
    if (model == null) {
      // Built once. Its Gson and application are set after the constructor returns, so the
      // constructor itself has only the repository manager.
      model = new GameCenterHorizontalModel(appComponent.repositoryManager());
      model.mGson = appComponent.gson();
      model.mApplication = appComponent.application();
    }
    return model;
  }

  private GameCenterHorizontalPresenter getPresenter() {
    // Each call wraps the shared model in a new presenter. The five members below are set after
    // construction, so the presenter's constructor sees them unset.
    GameCenterHorizontalPresenter instance = new GameCenterHorizontalPresenter(getModel(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(GameCenterHorizontalActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, getPresenter());
  }

  public static final class Builder {
    private GameCenterHorizontalModule gameCenterHorizontalModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder gameCenterHorizontalModule(GameCenterHorizontalModule gameCenterHorizontalModule) {
      // A null argument fails here with a NullPointerException, not later at build.
      this.gameCenterHorizontalModule = Preconditions.checkNotNull(gameCenterHorizontalModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GameCenterHorizontalComponent build() {
      // A skipped setter fails with an IllegalStateException whose message is the missing class's
      // full name followed by "must be set".
      if (gameCenterHorizontalModule == null) {
        throw new IllegalStateException(GameCenterHorizontalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameCenterHorizontalComponent(this);
    }
  }
}
