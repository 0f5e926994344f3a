/*
 * Fills a FushMovieActivity with its presenter. The Builder stores an AppComponent and a
 * FushMovieModule, and build() stops with IllegalStateException if either is unset. The
 * constructor builds the view provider and a DoubleCheck model provider. inject passes them and
 * AppComponent services to FushMoviePresenter_Factory and writes the result through
 * BaseActivity_MembersInjector.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.FushMovieModule;
import com.pelvitec.movie.community.di.module.FushMovieModule_ProvideFushMovieModelFactory;
import com.pelvitec.movie.community.di.module.FushMovieModule_ProvideFushMovieViewFactory;
import com.pelvitec.movie.community.mvp.contract.FushMovieContract;
import com.pelvitec.movie.community.mvp.model.FushMovieModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.FushMoviePresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.activity.FushMovieActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one FushMovieActivity's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerFushMovieComponent {
  /**
   * inject relies on this for rxErrorHandler, application, imageLoader, appManager and
   * repositoryManager. Each is looked up through a method reference when needed.
   */
  private final AppComponent appComponent;

  private final Provider<FushMovieContract.View> viewProvider;

  private final Provider<FushMovieContract.Model> modelProvider;

  private DaggerFushMovieComponent(Builder builder) {
    // Assigned before the providers, because the method references below would throw
    // NullPointerException on a null field.
    this.appComponent = builder.appComponent;
    this.viewProvider = FushMovieModule_ProvideFushMovieViewFactory.create(builder.module);
    // The model factory gets repositoryManager, gson and application providers. DoubleCheck then
    // caches the module's model for the lifetime of this component.
    this.modelProvider = DoubleCheck.provider(FushMovieModule_ProvideFushMovieModelFactory.create(builder.module,
        FushMovieModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(FushMovieActivity view) {
    // Several activities injected by one component share the cached model. A component from a new
    // build() gives them another.
    BaseActivity_MembersInjector.injectMPresenter(view, FushMoviePresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FushMovieModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder fushMovieModule(FushMovieModule module) {
      // A null argument fails here with NullPointerException. Setting it again keeps the last
      // value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerFushMovieComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(FushMovieModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFushMovieComponent(this);
    }
  }
}
