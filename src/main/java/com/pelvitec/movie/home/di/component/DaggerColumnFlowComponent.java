/*
 * Produces ColumnFlowPresenter instances for ColumnFlowFragment out of a view and an AppComponent
 * handed to its builder. After build validates both, the constructor stores them and wraps
 * newModel in DoubleCheck, deferring model creation until a presenter first needs it. inject makes
 * a presenter from that model and the view, sets its five base fields from AppComponent and places
 * it on the fragment.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.home.mvp.contract.ColumnFlowContract;
import com.pelvitec.movie.home.mvp.model.ColumnFlowModel;
import com.pelvitec.movie.home.mvp.presenter.ColumnFlowPresenter;
import com.pelvitec.movie.home.mvp.ui.fragment.ColumnFlowFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one ColumnFlowFragment's presenter from a view and an AppComponent. The model is made once per
 * component instance; presenters are not.
 */
public final class DaggerColumnFlowComponent implements ColumnFlowComponent {
  /**
   * Text passed to checkNotNull whenever an AppComponent accessor hands back null, which throws
   * NullPointerException.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final ColumnFlowContract.View view;

  private final Provider<ColumnFlowModel> modelProvider;

  private DaggerColumnFlowComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
    // The cast gives the method reference its Provider type. DoubleCheck then runs newModel at
    // most once and returns that model on every later get.
    this.modelProvider = DoubleCheck.provider((Provider<ColumnFlowModel>) this::newModel);
  }

  public static ColumnFlowComponent.Builder builder() {
    return new Builder();
  }

  private ColumnFlowModel newModel() {
    // Gson and Application are field-injected into the model after the constructor, so they are
    // unset while it runs.
    ColumnFlowModel model = new ColumnFlowModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    HBaseModel_MembersInjector.injectMGson(model, Preconditions.checkNotNull(appComponent.gson(), NOT_NULL));
    HBaseModel_MembersInjector.injectMApplication(model, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    return model;
  }

  private ColumnFlowPresenter getColumnFlowPresenter() {
    // A new presenter is made on each call, always over the same memoized model and the stored
    // view.
    ColumnFlowPresenter instance = new ColumnFlowPresenter(modelProvider.get(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    return instance;
  }

  @Override
  public void inject(ColumnFlowFragment fragment) {
    // Every inject call builds another presenter. One component used for several fragments gives
    // them separate presenters that share one model.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getColumnFlowPresenter());
  }

  private static final class Builder implements ColumnFlowComponent.Builder {
    private ColumnFlowContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ColumnFlowContract.View view) {
      // A null is refused at once with NullPointerException.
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
    public ColumnFlowComponent build() {
      // Because of the check order, a builder missing both inputs reports AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ColumnFlowContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerColumnFlowComponent(this);
    }
  }
}
