/*
 * Builds the presenter for ModifyNickNameActivity and injects it into that activity. The Builder
 * takes an AppComponent and the view; build() checks both, and the constructor wraps them in
 * providers. The view provider always returns the captured view. The model provider goes through a
 * DoubleCheck-memoized ModifyNickNameModel whose dependencies come lazily from the AppComponent.
 * Presenter creation receives these two providers together with method references to the
 * null-checking AppComponent accessors, and inject() hands the result to the activity.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.mvp.contract.ModifyNickNameContract;
import com.pelvitec.movie.user.mvp.model.ModifyNickNameModel;
import com.pelvitec.movie.user.mvp.model.ModifyNickNameModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.ModifyNickNamePresenter;
import com.pelvitec.movie.user.mvp.presenter.ModifyNickNamePresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.ModifyNickNameActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one ModifyNickNameActivity's presenter from a view and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerModifyNickNameComponent implements ModifyNickNameComponent {
  /**
   * Used as the NullPointerException message whenever the AppComponent yields null for a requested
   * service.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<ModifyNickNameContract.View> viewProvider;

  private final Provider<ModifyNickNameContract.Model> modelProvider;

  private DaggerModifyNickNameComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // Memoized per component: the model is built on the first get(), and only then are the
    // repository manager, Gson and Application pulled from the AppComponent.
    Provider<ModifyNickNameModel> model = DoubleCheck.provider(ModifyNickNameModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    // Captured as a local value, so the view provider does not depend on the builder after build()
    // returns.
    ModifyNickNameContract.View view = builder.view;
    this.viewProvider = () -> view;
    this.modelProvider = model::get;
  }

  public static ModifyNickNameComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Called on each use rather than cached, so every call queries the AppComponent again and fails
   * fast on null.
   */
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

  private ModifyNickNamePresenter getModifyNickNamePresenter() {
    // Called once per inject(); only the model is shared between calls, through the memoized
    // modelProvider.
    return ModifyNickNamePresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler,
        this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  @Override
  public void inject(ModifyNickNameActivity activity) {
    // The activity receives a presenter built on this component's single model; injecting again
    // sets a newly obtained presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, getModifyNickNamePresenter());
  }

  private static final class Builder implements ModifyNickNameComponent.Builder {
    private AppComponent appComponent;

    private ModifyNickNameContract.View view;

    private Builder() {}

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with a NullPointerException, so a missing input can only mean the
      // setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ModifyNickNameContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    @Override
    public ModifyNickNameComponent build() {
      // Checks run in this order, so AppComponent is reported even when the view is also absent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ModifyNickNameContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyNickNameComponent(this);
    }
  }
}
