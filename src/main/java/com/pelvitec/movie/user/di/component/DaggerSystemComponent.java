/*
 * Builds SystemPresenter objects for a SystemActivity from AppComponent services and a view handed
 * straight to the Builder, with no module. It implements SystemComponent, and its private Builder
 * is exposed only as SystemComponent.Builder. The constructor memoizes SystemModel with
 * DoubleCheck and wraps the fixed view in a provider. Each inject call builds a new presenter that
 * shares both.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.mvp.contract.SystemContract;
import com.pelvitec.movie.user.mvp.model.SystemModel;
import com.pelvitec.movie.user.mvp.model.SystemModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.SystemPresenter;
import com.pelvitec.movie.user.mvp.presenter.SystemPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.SystemActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one SystemActivity's presenter from a view and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerSystemComponent implements SystemComponent {
  /**
   * Message for the NullPointerException thrown when an AppComponent accessor returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Read only by the wrapper methods, never replaced.
   */
  private final AppComponent appComponent;

  private final Provider<SystemContract.View> viewProvider;

  private final Provider<SystemContract.Model> modelProvider;

  private DaggerSystemComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // The method references reach appComponent only when the model is first requested, and
    // DoubleCheck then returns the same SystemModel on every get.
    Provider<SystemModel> model = DoubleCheck.provider(SystemModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    // Stored in a local so the lambda keeps only the view; every get returns this one object.
    SystemContract.View view = builder.view;
    this.viewProvider = () -> view;
    // Exposes the memoized SystemModel as the contract's Model type, so all presenters from this
    // component share it.
    this.modelProvider = model::get;
  }

  /**
   * The private Builder is returned as the interface type, so callers reach only appComponent,
   * view and build.
   */
  public static SystemComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Read again on each call; a null becomes a NullPointerException with NOT_NULL. The model and
   * the presenter both use it.
   */
  private IRepositoryManager repositoryManager() {
    return Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
  }

  /**
   * Only the model needs gson.
   */
  private Gson gson() {
    return Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
  }

  private Application application() {
    return Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
  }

  /**
   * This wrapper and the next two go only to the presenter.
   */
  private RxErrorHandler rxErrorHandler() {
    return Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
  }

  private ImageLoader imageLoader() {
    return Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
  }

  private AppManager appManager() {
    return Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
  }

  /**
   * Runs on every inject, so each call gives a new presenter bound to the shared model and view.
   */
  private SystemPresenter getSystemPresenter() {
    return SystemPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler,
        this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  @Override
  public void inject(SystemActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getSystemPresenter());
  }

  private static final class Builder implements SystemComponent.Builder {
    private AppComponent appComponent;

    private SystemContract.View view;

    private Builder() {}

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SystemContract.View view) {
      // A null view fails here at once; calling again overwrites it.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    @Override
    public SystemComponent build() {
      // The AppComponent is checked first, so its message is the one reported when both are
      // missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SystemContract.View.class.getCanonicalName() + " must be set");
      }
      // Each build makes a separate component with its own memoized model.
      return new DaggerSystemComponent(this);
    }
  }
}
