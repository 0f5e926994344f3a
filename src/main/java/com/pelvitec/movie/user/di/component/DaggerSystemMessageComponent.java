/*
 * Builds the system-message fragment's dependency graph by hand, in the shape Dagger generates.
 * The builder collects an AppComponent and a SystemMessageModule, the constructor turns them into
 * providers, and inject() asks the presenter factory for a presenter and stores it in the
 * fragment. App-wide objects such as the repository manager and Gson are not copied in. Each
 * private accessor reads its object from the AppComponent only when a factory asks for it, and
 * rejects a null answer.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.SystemMessageModule;
import com.pelvitec.movie.user.di.module.SystemMessageModule_ProvideSystemMessageModelFactory;
import com.pelvitec.movie.user.di.module.SystemMessageModule_ProvideSystemMessageViewFactory;
import com.pelvitec.movie.user.mvp.contract.SystemMessageContract;
import com.pelvitec.movie.user.mvp.model.SystemMessageModel;
import com.pelvitec.movie.user.mvp.model.SystemMessageModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.SystemMessagePresenter;
import com.pelvitec.movie.user.mvp.presenter.SystemMessagePresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.fragment.SystemMessageFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one SystemMessageFragment's presenter from a SystemMessageModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerSystemMessageComponent implements SystemMessageComponent {
  /**
   * One message serves all six accessors below, so a null from any AppComponent getter fails with
   * the same NullPointerException text.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<SystemMessageContract.View> viewProvider;

  private final Provider<SystemMessageContract.Model> modelProvider;

  private DaggerSystemMessageComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck memoizes the model factory, so within one component the first get() builds the
    // model and later calls return that instance. The method references put off the AppComponent
    // lookups until that first get().
    Provider<SystemMessageModel> model = DoubleCheck.provider(SystemMessageModel_Factory.create(this::repositoryManager, this::gson, this::application));
    SystemMessageModule module = builder.systemMessageModule;
    this.viewProvider = SystemMessageModule_ProvideSystemMessageViewFactory.create(module);
    // The module's model factory gets the memoized provider rather than the raw factory, so it
    // draws on the one cached SystemMessageModel.
    this.modelProvider = SystemMessageModule_ProvideSystemMessageModelFactory.create(module, model);
  }

  public static Builder builder() {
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

  private SystemMessagePresenter getSystemMessagePresenter() {
    // No memoizing wrapper is used here, unlike the model. The presenter's view and model come
    // from the constructor's providers, and its five other dependencies come through the
    // null-checking accessors.
    return SystemMessagePresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  @Override
  public void inject(SystemMessageFragment fragment) {
    // Writes the presenter into the presenter field that the fragment's base class declares; the
    // fragment must be injected before it reads that field.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getSystemMessagePresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SystemMessageModule systemMessageModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with a NullPointerException, so build() only has to detect a setter
      // that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder systemMessageModule(SystemMessageModule systemMessageModule) {
      this.systemMessageModule = Preconditions.checkNotNull(systemMessageModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerSystemMessageComponent build() {
      // Both inputs are required and may be set in either order; a missing one is reported by its
      // class's canonical name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (systemMessageModule == null) {
        throw new IllegalStateException(SystemMessageModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSystemMessageComponent(this);
    }
  }
}
