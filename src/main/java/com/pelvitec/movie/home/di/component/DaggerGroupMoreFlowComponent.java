/*
 * Builds GroupMoreFlowPresenter objects for GroupMoreFlowFragment from a view and an AppComponent.
 * build refuses to proceed unless both were set. The constructor keeps them and wraps newModel in
 * DoubleCheck, so no model exists until the first presenter is made. From then on, every presenter
 * built by inject receives that one model and the stored view, plus five base fields taken from
 * AppComponent.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.home.mvp.contract.GroupMoreFlowContract;
import com.pelvitec.movie.home.mvp.model.GroupMoreFlowModel;
import com.pelvitec.movie.home.mvp.presenter.GroupMoreFlowPresenter;
import com.pelvitec.movie.home.mvp.ui.fragment.GroupMoreFlowFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one GroupMoreFlowFragment's presenter from a view and an AppComponent. The model is made once per
 * component instance; presenters are not.
 */
public final class DaggerGroupMoreFlowComponent implements GroupMoreFlowComponent {
  /**
   * checkNotNull throws NullPointerException carrying this message if an AppComponent accessor
   * yields null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final GroupMoreFlowContract.View view;

  /**
   * Lazily filled, memoized source of the model; every presenter this component creates shares it.
   */
  private final Provider<GroupMoreFlowModel> modelProvider;

  private DaggerGroupMoreFlowComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
    this.modelProvider = DoubleCheck.provider((Provider<GroupMoreFlowModel>) this::newModel);
  }

  public static GroupMoreFlowComponent.Builder builder() {
    return new Builder();
  }

  private GroupMoreFlowModel newModel() {
    // newModel runs only through modelProvider, so within one component it is called just once.
    GroupMoreFlowModel model = new GroupMoreFlowModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    HBaseModel_MembersInjector.injectMGson(model, Preconditions.checkNotNull(appComponent.gson(), NOT_NULL));
    HBaseModel_MembersInjector.injectMApplication(model, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    return model;
  }

  private GroupMoreFlowPresenter getGroupMoreFlowPresenter() {
    // The presenter's base fields are injected after it is constructed, in the order shown, each
    // guarded by checkNotNull.
    GroupMoreFlowPresenter instance = new GroupMoreFlowPresenter(modelProvider.get(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    return instance;
  }

  @Override
  public void inject(GroupMoreFlowFragment fragment) {
    // A presenter is created per inject call, so injecting two fragments yields two presenters
    // over one model.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getGroupMoreFlowPresenter());
  }

  /**
   * Hidden behind builder(), which exposes it only as GroupMoreFlowComponent.Builder, so callers
   * see just the interface methods.
   */
  private static final class Builder implements GroupMoreFlowComponent.Builder {
    private GroupMoreFlowContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(GroupMoreFlowContract.View view) {
      // A null view fails immediately here instead of at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    @Override
    public GroupMoreFlowComponent build() {
      // Since AppComponent is tested first, a builder missing both inputs reports AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(GroupMoreFlowContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupMoreFlowComponent(this);
    }
  }
}
