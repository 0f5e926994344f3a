/*
 * Builds the presenter for a MyInvestActivity from a MyInvestModule and an AppComponent. Callers
 * use builder(), call appComponent(...) and myInvestModule(...) in either order, then build(),
 * then inject(activity). Providers are set up once in the constructor. Each inject() call hands
 * the presenter factory the model and view providers plus five AppComponent services, and writes
 * the presenter into the activity.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.MyInvestModule;
import com.pelvitec.movie.community.di.module.MyInvestModule_ProvideMyInvestModelFactory;
import com.pelvitec.movie.community.di.module.MyInvestModule_ProvideMyInvestViewFactory;
import com.pelvitec.movie.community.mvp.contract.MyInvestContract;
import com.pelvitec.movie.community.mvp.model.MyInvestModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.MyInvestPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.activity.MyInvestActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one MyInvestActivity's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerMyInvestComponent {
  private final AppComponent appComponent;

  private final Provider<MyInvestContract.View> viewProvider;

  private final Provider<MyInvestContract.Model> modelProvider;

  private DaggerMyInvestComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = MyInvestModule_ProvideMyInvestViewFactory.create(builder.module);
    // MyInvestModel_Factory gets the repository manager, Gson and application as lazy references.
    // DoubleCheck then keeps the first model, so later presenters from this component reuse it.
    this.modelProvider = DoubleCheck.provider(MyInvestModule_ProvideMyInvestModelFactory.create(builder.module,
        MyInvestModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MyInvestActivity view) {
    // Nothing here caches the presenter, and each inject() call goes to the factory again. The
    // model, by contrast, comes from the DoubleCheck provider.
    BaseActivity_MembersInjector.injectMPresenter(view, MyInvestPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MyInvestModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder myInvestModule(MyInvestModule module) {
      // A null module throws NullPointerException here. A later call with another module replaces
      // this one, since build() reads whatever was set last.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerMyInvestComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(MyInvestModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyInvestComponent(this);
    }
  }
}
