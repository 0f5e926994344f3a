/*
 * Builds an IncomeRecordPresenter and puts it on an IncomeRecordFragment. The builder takes the
 * view and the AppComponent, and build() refuses to go on without either. Each inject call asks
 * getPresenter for a new presenter, which joins the cached model and the view. It then receives
 * five shared parts from the AppComponent through HLWBasePresenter_MembersInjector.
 */
package com.pelvitec.movie.agent.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.agent.mvp.contract.IncomeRecordContract;
import com.pelvitec.movie.agent.mvp.model.IncomeRecordModel;
import com.pelvitec.movie.agent.mvp.presenter.IncomeRecordPresenter;
import com.pelvitec.movie.agent.mvp.ui.fragment.IncomeRecordFragment;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): the
 * screen's presenter with its model, the view given to the builder and the framework's shared
 * parts from the AppComponent.
 */
public final class DaggerIncomeRecordComponent implements IncomeRecordComponent {
  private final AppComponent appComponent;

  private final IncomeRecordContract.View view;

  /**
   * Null until the first getModel call and cached afterwards, so all presenters from this
   * component share it whatever scope the model class is annotated with.
   */
  private IncomeRecordModel model;

  private DaggerIncomeRecordComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  public static IncomeRecordComponent.Builder builder() {
    return new Builder();
  }

  private IncomeRecordModel getModel() {
    if (model == null) {
      // mGson and mApplication are set after the constructor returns, so the constructor cannot
      // see them.
      model = new IncomeRecordModel(appComponent.repositoryManager());
      model.mGson = appComponent.gson();
      model.mApplication = appComponent.application();
    }
    return model;
  }

  private IncomeRecordPresenter getPresenter() {
    // A new presenter on every call; the shared parts are assigned only after construction.
    IncomeRecordPresenter instance = new IncomeRecordPresenter(getModel(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(IncomeRecordFragment target) {
    // The presenter goes on through BaseFragment_MembersInjector, the fragment counterpart of the
    // activity injectors. A second inject replaces it with another presenter over the same model.
    BaseFragment_MembersInjector.injectMPresenter(target, getPresenter());
  }

  private static final class Builder implements IncomeRecordComponent.Builder {
    private IncomeRecordContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(IncomeRecordContract.View view) {
      // A null view throws NullPointerException here, before build() is reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public IncomeRecordComponent build() {
      // The AppComponent is checked before the view, so with neither set the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(IncomeRecordContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerIncomeRecordComponent(this);
    }
  }
}
