/*
 * Builds ColumnUpPresenter instances for ColumnUpFragment from a ColumnUpModule and an
 * AppComponent. The view is not given to the builder; each presenter gets it from the module. The
 * model also passes through the module after DoubleCheck creates it on first use. inject then sets
 * the presenter's five base fields from AppComponent and assigns the presenter to the fragment.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.home.di.module.ColumnUpModule;
import com.pelvitec.movie.home.di.module.ColumnUpModule_ProvideColumnUpModelFactory;
import com.pelvitec.movie.home.di.module.ColumnUpModule_ProvideColumnUpViewFactory;
import com.pelvitec.movie.home.mvp.contract.ColumnUpContract;
import com.pelvitec.movie.home.mvp.model.ColumnUpModel;
import com.pelvitec.movie.home.mvp.presenter.ColumnUpPresenter;
import com.pelvitec.movie.home.mvp.ui.fragment.ColumnUpFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one ColumnUpFragment's presenter from its module and an AppComponent. The model is made once per
 * component instance; presenters are not.
 */
public final class DaggerColumnUpComponent implements ColumnUpComponent {
  /**
   * Used as the message when an AppComponent accessor returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  /**
   * The module is held for the component's whole life and consulted on every presenter build.
   */
  private final ColumnUpModule module;

  private final Provider<ColumnUpModel> modelProvider;

  private DaggerColumnUpComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
    this.modelProvider = DoubleCheck.provider((Provider<ColumnUpModel>) this::newModel);
  }

  /**
   * Returns the concrete public Builder, whose constructor is private, so this is the only way to
   * get one.
   */
  public static Builder builder() {
    return new Builder();
  }

  private ColumnUpModel newModel() {
    ColumnUpModel model = new ColumnUpModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    // The model's Gson and Application fields are assigned directly, right after construction, so
    // they stay unset during the constructor.
    model.mGson = Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
    model.mApplication = Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
    return model;
  }

  private ColumnUpPresenter getColumnUpPresenter() {
    // The memoized model is passed through the module's model proxy, and the view comes from the
    // module's view proxy. Each call yields a fresh presenter that shares that model.
    ColumnUpPresenter instance = new ColumnUpPresenter(ColumnUpModule_ProvideColumnUpModelFactory.proxyProvideColumnUpModel(module, modelProvider.get()), ColumnUpModule_ProvideColumnUpViewFactory.proxyProvideColumnUpView(module));
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    return instance;
  }

  @Override
  public void inject(ColumnUpFragment fragment) {
    // Each fragment injected gets a presenter of its own.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getColumnUpPresenter());
  }

  public static final class Builder {
    private ColumnUpModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder columnUpModule(ColumnUpModule module) {
      // checkNotNull rejects a null module immediately.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public ColumnUpComponent build() {
      // The module is checked before AppComponent, so with both absent the error names the module
      // class.
      if (module == null) {
        throw new IllegalStateException(ColumnUpModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerColumnUpComponent(this);
    }
  }
}
