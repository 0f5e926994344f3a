/*
 * Wires three fragments, GameCenterKFragment, GameCenter2Fragment and GameCenter3Fragment, to
 * presenters of one class. The builder needs a GameCenterKModule and an AppComponent, and build
 * checks both. The view is taken from the module once, so all three inject methods give their
 * presenters the same view. Each inject makes its own GameCenterKPresenter, but all of them share
 * the single model this component caches.
 */
package com.pelvitec.movie.agent.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.agent.di.module.GameCenterKModule;
import com.pelvitec.movie.agent.mvp.contract.GameCenterKContract;
import com.pelvitec.movie.agent.mvp.model.GameCenterKModel;
import com.pelvitec.movie.agent.mvp.presenter.GameCenterKPresenter;
import com.pelvitec.movie.agent.mvp.ui.fragment.GameCenter2Fragment;
import com.pelvitec.movie.agent.mvp.ui.fragment.GameCenter3Fragment;
import com.pelvitec.movie.agent.mvp.ui.fragment.GameCenterKFragment;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): one
 * presenter a screen, with its model, the view from GameCenterKModule and the framework's shared
 * parts from the AppComponent.
 */
public final class DaggerGameCenterKComponent implements GameCenterKComponent {
  /**
   * Supplies the repository manager, Gson, application, error handler, image loader and app
   * manager used by the model and presenters.
   */
  private final AppComponent appComponent;

  private final GameCenterKContract.View view;

  private GameCenterKModel model;

  private DaggerGameCenterKComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // Read once at build, so one component serves one view no matter which fragment is injected.
    this.view = builder.gameCenterKModule.provideGameCenterKView();
  }

  public static Builder builder() {
    return new Builder();
  }

  private GameCenterKModel getModel() {
    // Made on first use and then shared by every presenter this component creates, across all
    // three fragment types; there is no locking.
    if (model == null) {
      model = new GameCenterKModel(appComponent.repositoryManager());
      // Gson and application are set after construction and before the model is returned.
      model.mGson = appComponent.gson();
      model.mApplication = appComponent.application();
    }
    return model;
  }

  private GameCenterKPresenter getPresenter() {
    // A new presenter per call: injecting two fragments from one component gives two presenters on
    // one model and one view.
    GameCenterKPresenter instance = new GameCenterKPresenter(getModel(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(GameCenterKFragment target) {
    // Sets the presenter through the fragment injector, the base-fragment counterpart of the
    // activity injector.
    BaseFragment_MembersInjector.injectMPresenter(target, getPresenter());
  }

  @Override
  public void inject(GameCenter2Fragment target) {
    // Same steps as the other injects, with GameCenter2Fragment as the target.
    BaseFragment_MembersInjector.injectMPresenter(target, getPresenter());
  }

  @Override
  public void inject(GameCenter3Fragment target) {
    // Same steps again, with GameCenter3Fragment as the target.
    BaseFragment_MembersInjector.injectMPresenter(target, getPresenter());
  }

  public static final class Builder {
    private GameCenterKModule gameCenterKModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder gameCenterKModule(GameCenterKModule gameCenterKModule) {
      // Rejects null right away, so a later build fails only for a part that was never set.
      this.gameCenterKModule = Preconditions.checkNotNull(gameCenterKModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GameCenterKComponent build() {
      // The module is checked before the AppComponent, so with both missing the message names the
      // module.
      if (gameCenterKModule == null) {
        throw new IllegalStateException(GameCenterKModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameCenterKComponent(this);
    }
  }
}
