/*
 * Injects a RedemptionRecordFragment's presenter using a view supplied straight to the builder
 * rather than a module. The private Builder is exposed through RedemptionRecordComponent.Builder
 * and needs an AppComponent and the contract's view before build() succeeds. In the constructor,
 * the view becomes a provider that always returns that instance, and the memoized
 * RedemptionRecordModel doubles as the contract's model. inject() passes these, plus on-demand
 * AppComponent lookups, to the presenter factory.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.mvp.contract.RedemptionRecordContract;
import com.pelvitec.movie.user.mvp.model.RedemptionRecordModel;
import com.pelvitec.movie.user.mvp.model.RedemptionRecordModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.RedemptionRecordPresenter;
import com.pelvitec.movie.user.mvp.presenter.RedemptionRecordPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.fragment.RedemptionRecordFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one RedemptionRecordFragment's presenter from a view and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerRedemptionRecordComponent implements RedemptionRecordComponent {
  /**
   * Used as the NullPointerException message when AppComponent yields null for a requested
   * service.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<RedemptionRecordContract.View> viewProvider;

  private final Provider<RedemptionRecordContract.Model> modelProvider;

  private DaggerRedemptionRecordComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // The model is built lazily on the first get() and cached for this component; its three inputs
    // come from AppComponent at that time.
    Provider<RedemptionRecordModel> model = DoubleCheck.provider(RedemptionRecordModel_Factory.create(this::repositoryManager, this::gson, this::application));
    RedemptionRecordContract.View view = builder.view;
    // Captures the builder's view, so every get() hands back the same instance.
    this.viewProvider = () -> view;
    // The cached model serves directly as RedemptionRecordContract.Model; no module adapts it.
    this.modelProvider = model::get;
  }

  /**
   * Exposes only the interface type; the concrete Builder is private to this class.
   */
  public static RedemptionRecordComponent.Builder builder() {
    return new Builder();
  }

  private IRepositoryManager repositoryManager() {
    return Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
  }

  private Gson gson() {
    return Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
  }

  private Application application() {
    return Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
  }

  private RxErrorHandler rxErrorHandler() {
    return Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
  }

  private ImageLoader imageLoader() {
    return Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
  }

  private AppManager appManager() {
    return Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
  }

  private RedemptionRecordPresenter getRedemptionRecordPresenter() {
    // Each call yields a presenter from the factory. AppComponent is queried through the
    // references only when the factory invokes them.
    return RedemptionRecordPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  @Override
  public void inject(RedemptionRecordFragment fragment) {
    // Implements the interface's inject by setting mPresenter on the fragment through the fragment
    // members injector.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getRedemptionRecordPresenter());
  }

  private static final class Builder implements RedemptionRecordComponent.Builder {
    private AppComponent appComponent;

    private RedemptionRecordContract.View view;

    private Builder() {}

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(RedemptionRecordContract.View view) {
      // Null throws immediately; a later call overwrites the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    @Override
    public RedemptionRecordComponent build() {
      // Because AppComponent is tested first, a builder missing both inputs reports AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RedemptionRecordContract.View.class.getCanonicalName() + " must be set");
      }
      // The component takes its inputs from the builder only during construction. Another build()
      // gives an independent component and model.
      return new DaggerRedemptionRecordComponent(this);
    }
  }
}
