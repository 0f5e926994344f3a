/*
 * Builds the presenter for MypromotionActivity and injects it into the activity. The Builder takes
 * an AppComponent and a MypromotionModule. The constructor memoizes a MypromotionModel built from
 * AppComponent services and gets the view provider from the module's generated view factory. It
 * keeps two model providers: one that sends the memoized model through the module's model factory
 * on each get, and the bare memoized provider. The presenter factory receives the bare one, so the
 * presenter is fed the concrete model directly instead of through the module. The public Builder
 * returns this concrete type from build().
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.MypromotionModule;
import com.pelvitec.movie.user.di.module.MypromotionModule_ProvideMypromotionModelFactory;
import com.pelvitec.movie.user.di.module.MypromotionModule_ProvideMypromotionViewFactory;
import com.pelvitec.movie.user.mvp.contract.MypromotionContract;
import com.pelvitec.movie.user.mvp.model.MypromotionModel;
import com.pelvitec.movie.user.mvp.model.MypromotionModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.MypromotionPresenter;
import com.pelvitec.movie.user.mvp.presenter.MypromotionPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.MypromotionActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one MypromotionActivity's presenter from a MypromotionModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerMypromotionComponent implements MypromotionComponent {
  /**
   * NullPointerException message used by the accessors when the AppComponent gives back null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<MypromotionContract.View> viewProvider;

  private final Provider<MypromotionContract.Model> modelProvider;

  /**
   * The same object as the memoized local provider, so each get() yields the one MypromotionModel
   * of this component.
   */
  private final Provider<MypromotionModel> modelClassProvider;

  private DaggerMypromotionComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // Created on the first get() through either model provider, which is also when the
    // AppComponent dependencies are looked up.
    Provider<MypromotionModel> model = DoubleCheck.provider(MypromotionModel_Factory.create(this::repositoryManager, this::gson, this::application));
    MypromotionModule module = builder.mypromotionModule;
    // Supplied by the module's generated factory from the checked, non-null module.
    this.viewProvider = MypromotionModule_ProvideMypromotionViewFactory.create(module);
    // provideInstance is called on every get(), with the memoized provider itself rather than its
    // value.
    this.modelProvider = () -> MypromotionModule_ProvideMypromotionModelFactory.provideInstance(module, model);
    this.modelClassProvider = model;
  }

  /**
   * Returns the concrete Builder, which does not implement an interface builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call queries the AppComponent again; a null result throws NullPointerException with
   * NOT_NULL.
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

  private MypromotionPresenter getMypromotionPresenter() {
    // Given modelClassProvider, the concrete memoized model, together with the module's view
    // provider; runs on each inject().
    return MypromotionPresenter_Factory.provideInstance(modelClassProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  @Override
  public void inject(MypromotionActivity activity) {
    // Each call gives the activity the presenter obtained in that call; repeat calls share only
    // the memoized model.
    BaseActivity_MembersInjector.injectMPresenter(activity, getMypromotionPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MypromotionModule mypromotionModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder mypromotionModule(MypromotionModule mypromotionModule) {
      // A null module throws NullPointerException here; calling again replaces the earlier module.
      this.mypromotionModule = Preconditions.checkNotNull(mypromotionModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerMypromotionComponent build() {
      // Tested before the module, so AppComponent is reported when both inputs are absent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (mypromotionModule == null) {
        throw new IllegalStateException(MypromotionModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMypromotionComponent(this);
    }
  }
}
