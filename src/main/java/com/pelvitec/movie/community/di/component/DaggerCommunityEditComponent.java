/*
 * Use runs builder(), appComponent, communityEditModule, build, then inject with the fragment. The
 * constructor builds a view provider from the module and a model provider, wrapped in DoubleCheck,
 * over the AppComponent's repository manager, Gson and application. inject combines these with the
 * AppComponent's error handler, application, image loader, app manager and repository manager into
 * a new presenter stored in mPresenter.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityEditModule;
import com.pelvitec.movie.community.di.module.CommunityEditModule_ProvideCommunityEditModelFactory;
import com.pelvitec.movie.community.di.module.CommunityEditModule_ProvideCommunityEditViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityEditContract;
import com.pelvitec.movie.community.mvp.model.CommunityEditModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityEditPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityEditFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityEditFragment's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityEditComponent {
  private final AppComponent appComponent;

  /**
   * Not cached: each get runs the module's view factory again.
   */
  private final Provider<CommunityEditContract.View> viewProvider;

  private final Provider<CommunityEditContract.Model> modelProvider;

  private DaggerCommunityEditComponent(Builder builder) {
    // Assigned before the model line because appComponent::gson and the others read the field on
    // creation and throw NullPointerException on null.
    this.appComponent = builder.appComponent;
    this.viewProvider = CommunityEditModule_ProvideCommunityEditViewFactory.create(builder.module);
    this.modelProvider = DoubleCheck.provider(CommunityEditModule_ProvideCommunityEditModelFactory.create(builder.module,
        CommunityEditModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommunityEditFragment view) {
    // Each call makes a new presenter; injecting twice swaps mPresenter for a second one over the
    // same model.
    BaseFragment_MembersInjector.injectMPresenter(view, CommunityEditPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityEditModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is refused here with NullPointerException, so the fault shows at the setter call.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityEditModule(CommunityEditModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityEditComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityEditModule.class.getCanonicalName() + " must be set");
      }
      // Each call to build gives a separate component with its own cached model.
      return new DaggerCommunityEditComponent(this);
    }
  }
}
