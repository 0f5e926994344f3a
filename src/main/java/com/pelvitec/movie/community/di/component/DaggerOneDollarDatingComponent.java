/*
 * Builds the presenter for a OneDollarDatingFragment from a OneDollarDatingModule and an
 * AppComponent. Setup runs through builder(), both setters, build() and then inject(fragment). The
 * constructor creates the view provider and the cached model provider once. Every inject() call
 * feeds them, with five AppComponent services, into the presenter factory, then stores the
 * presenter through BaseFragment_MembersInjector.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.OneDollarDatingModule;
import com.pelvitec.movie.community.di.module.OneDollarDatingModule_ProvideOneDollarDatingModelFactory;
import com.pelvitec.movie.community.di.module.OneDollarDatingModule_ProvideOneDollarDatingViewFactory;
import com.pelvitec.movie.community.mvp.contract.OneDollarDatingContract;
import com.pelvitec.movie.community.mvp.model.OneDollarDatingModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.OneDollarDatingPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.fragment.OneDollarDatingFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one OneDollarDatingFragment's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerOneDollarDatingComponent {
  private final AppComponent appComponent;

  /**
   * Each get() goes back to the module, which returns the same view object that was passed to its
   * constructor.
   */
  private final Provider<OneDollarDatingContract.View> viewProvider;

  /**
   * DoubleCheck is Dagger's caching provider: the first get() builds a model, and later calls
   * return that same object.
   */
  private final Provider<OneDollarDatingContract.Model> modelProvider;

  private DaggerOneDollarDatingComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = OneDollarDatingModule_ProvideOneDollarDatingViewFactory.create(builder.module);
    // The repository manager, Gson and application are passed as method references, so the
    // AppComponent is only asked for them when the model is first built.
    this.modelProvider = DoubleCheck.provider(OneDollarDatingModule_ProvideOneDollarDatingModelFactory.create(builder.module,
        OneDollarDatingModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(OneDollarDatingFragment view) {
    BaseFragment_MembersInjector.injectMPresenter(view, OneDollarDatingPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private OneDollarDatingModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder oneDollarDatingModule(OneDollarDatingModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerOneDollarDatingComponent build() {
      // The AppComponent is checked first, so with neither input set the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(OneDollarDatingModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerOneDollarDatingComponent(this);
    }
  }
}
