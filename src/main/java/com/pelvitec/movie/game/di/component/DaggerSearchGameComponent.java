/*
 * Wires SearchGameActivity to a SearchGamePresenter: inject builds one and sets it through
 * BaseActivity_MembersInjector. The Builder needs both the module and the AppComponent, and build
 * checks that each was given. The view comes from the module once, at construction. The model is
 * created on first use and reused afterwards, while every presenter gets its AppComponent members
 * only after it is constructed.
 */
package com.pelvitec.movie.game.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.game.di.module.SearchGameModule;
import com.pelvitec.movie.game.mvp.contract.SearchGameContract;
import com.pelvitec.movie.game.mvp.model.SearchGameModel;
import com.pelvitec.movie.game.mvp.presenter.SearchGamePresenter;
import com.pelvitec.movie.game.mvp.ui.activity.SearchGameActivity;
import dagger.internal.Preconditions;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): one
 * presenter a screen, with its model, the view from SearchGameModule and the framework's shared
 * parts from the AppComponent.
 */
public final class DaggerSearchGameComponent implements SearchGameComponent {
  private final AppComponent appComponent;

  /**
   * Fetched once from the module, so all presenters from this component share it.
   */
  private final SearchGameContract.View view;

  /**
   * Null before the first getModel call, then kept.
   */
  private SearchGameModel model;

  private DaggerSearchGameComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.searchGameModule.provideSearchGameView();
  }

  public static Builder builder() {
    return new Builder();
  }

  private SearchGameModel getModel() {
    if (model == null) {
      // Built on the first call only; Gson and the application are assigned after the constructor,
      // so that constructor sees neither.
      model = new SearchGameModel(appComponent.repositoryManager());
      model.mGson = appComponent.gson();
      model.mApplication = appComponent.application();
    }
    return model;
  }

  private SearchGamePresenter getPresenter() {
    // Each call gives a new presenter on the shared model, with its five members injected after
    // construction.
    SearchGamePresenter instance = new SearchGamePresenter(getModel(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(SearchGameActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, getPresenter());
  }

  public static final class Builder {
    private SearchGameModule searchGameModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder searchGameModule(SearchGameModule searchGameModule) {
      // A null argument throws a NullPointerException here rather than at build.
      this.searchGameModule = Preconditions.checkNotNull(searchGameModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchGameComponent build() {
      // A skipped setter ends in an IllegalStateException whose message is the missing class's
      // full name followed by "must be set".
      if (searchGameModule == null) {
        throw new IllegalStateException(SearchGameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchGameComponent(this);
    }
  }
}
