/*
 * Builds presenters for ColumnFragment from a view and an AppComponent given to the builder. build
 * checks both inputs, and the constructor then wraps newModel in DoubleCheck, so the model is
 * created on the first presenter request, not at build time. Each inject call assembles a
 * presenter around that model and the stored view, fills its five base fields from AppComponent
 * and sets it on the fragment.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.home.mvp.contract.ColumnContract;
import com.pelvitec.movie.home.mvp.model.ColumnModel;
import com.pelvitec.movie.home.mvp.presenter.ColumnPresenter;
import com.pelvitec.movie.home.mvp.ui.fragment.ColumnFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one ColumnFragment's presenter from a view and an AppComponent. The model is made once per
 * component instance; presenters are not.
 */
public final class DaggerColumnComponent implements ColumnComponent {
  /**
   * Message for checkNotNull when an AppComponent accessor returns null; the check throws
   * NullPointerException with it.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final ColumnContract.View view;

  /**
   * DoubleCheck locks around the first get, so even concurrent first calls run newModel only once.
   */
  private final Provider<ColumnModel> modelProvider;

  private DaggerColumnComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
    this.modelProvider = DoubleCheck.provider((Provider<ColumnModel>) this::newModel);
  }

  public static ColumnComponent.Builder builder() {
    return new Builder();
  }

  private ColumnModel newModel() {
    // The repository manager goes to the constructor. Gson and Application are set afterwards,
    // because they are injected fields rather than constructor arguments.
    ColumnModel model = new ColumnModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    HBaseModel_MembersInjector.injectMGson(model, Preconditions.checkNotNull(appComponent.gson(), NOT_NULL));
    HBaseModel_MembersInjector.injectMApplication(model, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    return model;
  }

  private ColumnPresenter getColumnPresenter() {
    // Construction comes before the five field injections, so those fields are still unset inside
    // the presenter's constructor.
    ColumnPresenter instance = new ColumnPresenter(modelProvider.get(), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    return instance;
  }

  @Override
  public void inject(ColumnFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, getColumnPresenter());
  }

  /**
   * Private class, reachable only through builder(), which types it as ColumnComponent.Builder.
   */
  private static final class Builder implements ColumnComponent.Builder {
    private ColumnContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ColumnContract.View view) {
      // A null argument throws here, at the setter, rather than later in build.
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
    public ColumnComponent build() {
      // AppComponent is checked before the view, so if both are missing the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ColumnContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerColumnComponent(this);
    }
  }
}
