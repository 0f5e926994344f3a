/*
 * Provides the presenter for an EditingToolsActivity and installs it in inject. The Builder must
 * be given an AppComponent and an EditingToolsModule, or build stops with an exception. The
 * constructor creates a model that is cached per component and hands it to the module through a
 * provider, next to a view provider. App-wide objects are read from the AppComponent only at use
 * time, with a null check on each.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.EditingToolsModule;
import com.pelvitec.movie.user.mvp.contract.EditingToolsContract;
import com.pelvitec.movie.user.mvp.model.EditingToolsModel;
import com.pelvitec.movie.user.mvp.model.EditingToolsModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.EditingToolsPresenter;
import com.pelvitec.movie.user.mvp.presenter.EditingToolsPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.EditingToolsActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one EditingToolsActivity's presenter from a EditingToolsModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerEditingToolsComponent {
  /**
   * Message for the NullPointerException raised when any AppComponent accessor below receives
   * null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Set from the builder. Each accessor goes through it on every call, and nothing it returns is
   * kept in a field.
   */
  private final AppComponent appComponent;

  private final Provider<EditingToolsContract.View> viewProvider;

  private final Provider<EditingToolsContract.Model> modelProvider;

  private DaggerEditingToolsComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck builds the model on first demand and keeps it, so all presenters from this
    // component share one model.
    Provider<EditingToolsModel> model = DoubleCheck.provider(EditingToolsModel_Factory.create(this::repositoryManager, this::gson, this::application));
    EditingToolsModule module = builder.editingToolsModule;
    // Delegates to the module on each get. This class does not cache the view.
    this.viewProvider = module::provideEditingToolsView;
    // Passes the one cached model into the module each time get is called, so the model itself is
    // built only once.
    this.modelProvider = () -> module.provideEditingToolsModel(model.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Accessors ask the AppComponent on every call and throw with NOT_NULL instead of handing back
   * null.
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

  /**
   * Hands the factory providers instead of values, so lookups and null checks run only when it
   * reads each dependency.
   */
  private EditingToolsPresenter getEditingToolsPresenter() {
    return EditingToolsPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  /**
   * Obtains another presenter on each call and sets it on the activity through the base activity's
   * members injector.
   */
  public void inject(EditingToolsActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getEditingToolsPresenter());
  }

  /**
   * Null setter arguments throw a NullPointerException immediately. build throws an
   * IllegalStateException if an input is missing.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private EditingToolsModule editingToolsModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder editingToolsModule(EditingToolsModule editingToolsModule) {
      this.editingToolsModule = Preconditions.checkNotNull(editingToolsModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerEditingToolsComponent build() {
      // With neither input set, this first check fires, so the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (editingToolsModule == null) {
        throw new IllegalStateException(EditingToolsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditingToolsComponent(this);
    }
  }
}
