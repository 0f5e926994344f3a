/*
 * Wires AgentIncomeActivity to its presenter. The builder takes an AgentIncomeModule and an
 * AppComponent, build checks that both were given, and the constructor asks the module for the
 * view once. Each inject builds a fresh AgentIncomePresenter around the single model this
 * component caches, fills the presenter's base fields from the AppComponent, and puts it into the
 * activity through BaseActivity_MembersInjector.
 */
package com.pelvitec.movie.agent.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.agent.di.module.AgentIncomeModule;
import com.pelvitec.movie.agent.mvp.contract.AgentIncomeContract;
import com.pelvitec.movie.agent.mvp.model.AgentIncomeModel;
import com.pelvitec.movie.agent.mvp.presenter.AgentIncomePresenter;
import com.pelvitec.movie.agent.mvp.ui.activity.AgentIncomeActivity;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): one
 * presenter a screen, with its model, the view from AgentIncomeModule and the framework's shared
 * parts from the AppComponent.
 */
public final class DaggerAgentIncomeComponent implements AgentIncomeComponent {
  /**
   * Source of the repository manager, Gson, application, error handler, image loader and app
   * manager used below.
   */
  private final AppComponent appComponent;

  private final AgentIncomeContract.View view;

  private AgentIncomeModel model;

  private DaggerAgentIncomeComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // The view is taken from the module once, at build time; later changes to the module do not
    // reach this component.
    this.view = builder.agentIncomeModule.provideAgentIncomeView();
  }

  public static Builder builder() {
    return new Builder();
  }

  private AgentIncomeModel getModel() {
    // Lazy and unsynchronized: the model is made on first use and then shared by every presenter
    // this component produces.
    if (model == null) {
      model = new AgentIncomeModel(appComponent.repositoryManager());
      // Gson and the application are set as fields after construction and before the model is
      // first returned.
      model.mGson = appComponent.gson();
      model.mApplication = appComponent.application();
    }
    return model;
  }

  private AgentIncomePresenter getPresenter() {
    // A new presenter on every call; only the model is reused.
    AgentIncomePresenter instance = new AgentIncomePresenter(getModel(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(AgentIncomeActivity target) {
    // The fresh presenter goes into the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(target, getPresenter());
  }

  public static final class Builder {
    private AgentIncomeModule agentIncomeModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder agentIncomeModule(AgentIncomeModule agentIncomeModule) {
      // A null module throws here at once instead of at build.
      this.agentIncomeModule = Preconditions.checkNotNull(agentIncomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AgentIncomeComponent build() {
      // Fails with an IllegalStateException naming whichever part was never set; the module is
      // checked before the AppComponent.
      if (agentIncomeModule == null) {
        throw new IllegalStateException(AgentIncomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAgentIncomeComponent(this);
    }
  }
}
