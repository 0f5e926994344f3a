/*
 * Builds the test activity's dependency graph by hand, in Dagger's generated shape. A builder
 * gathers an AppComponent and a TestModule, the constructor wraps them in providers, and inject()
 * stores a presenter in the activity. App-wide objects are fetched from the AppComponent through
 * checked private accessors only when a factory asks for them. A null from the AppComponent
 * therefore fails at that point rather than at build time.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.TestModule;
import com.pelvitec.movie.user.di.module.TestModule_ProvideTestModelFactory;
import com.pelvitec.movie.user.di.module.TestModule_ProvideTestViewFactory;
import com.pelvitec.movie.user.mvp.contract.TestContract;
import com.pelvitec.movie.user.mvp.model.TestModel;
import com.pelvitec.movie.user.mvp.model.TestModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.TestPresenter;
import com.pelvitec.movie.user.mvp.presenter.TestPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.TestActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one TestActivity's presenter from a TestModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerTestComponent implements TestComponent {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<TestContract.View> viewProvider;

  private final Provider<TestContract.Model> modelProvider;

  private DaggerTestComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // Memoized per component: the first get() calls the model factory, which pulls the repository
    // manager, Gson and application through the accessors, and later calls reuse that model.
    Provider<TestModel> model = DoubleCheck.provider(TestModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    // Both module factories wrap the same TestModule; the view factory checks the module's view
    // for null on every get().
    this.viewProvider = TestModule_ProvideTestViewFactory.create(builder.testModule);
    // Receives the memoized provider, so any model the module exposes is drawn from the single
    // cached TestModel.
    this.modelProvider = TestModule_ProvideTestModelFactory.create(builder.testModule, model);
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

  private TestPresenter getTestPresenter() {
    // No caching wrapper is used here, unlike the model. The presenter takes its view and model
    // from the constructor's providers and its five other dependencies through the checked
    // accessors.
    return TestPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler,
        this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  @Override
  public void inject(TestActivity activity) {
    // Sets the presenter field declared in the activity's base class; the activity must be
    // injected before it reads that field.
    BaseActivity_MembersInjector.injectMPresenter(activity, getTestPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private TestModule testModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, so the field stays null only if the
      // setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder testModule(TestModule testModule) {
      this.testModule = Preconditions.checkNotNull(testModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public TestComponent build() {
      // Declared to return the TestComponent interface, though the object built is a
      // DaggerTestComponent. Both inputs must be set, in any order.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (testModule == null) {
        throw new IllegalStateException(TestModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTestComponent(this);
    }
  }
}
