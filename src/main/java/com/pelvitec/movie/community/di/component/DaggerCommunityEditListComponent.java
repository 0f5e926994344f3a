/*
 * Assembles the presenter for a CommunityEditListFragment and stores it in that fragment. The
 * Builder takes an AppComponent and a CommunityEditListModule, and build() checks that both are
 * set. The private constructor turns them into view and model providers. inject then passes those
 * providers, plus AppComponent method references, to CommunityEditListPresenter_Factory. Calls
 * must run as builder(), both setters, build(), then inject.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityEditListModule;
import com.pelvitec.movie.community.di.module.CommunityEditListModule_ProvideCommunityEditListModelFactory;
import com.pelvitec.movie.community.di.module.CommunityEditListModule_ProvideCommunityEditListViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityEditListContract;
import com.pelvitec.movie.community.mvp.model.CommunityEditListModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityEditListPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityEditListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityEditListFragment's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityEditListComponent {
  private final AppComponent appComponent;

  private final Provider<CommunityEditListContract.View> viewProvider;

  /**
   * DoubleCheck keeps the first model it gets, so every fragment injected through one component
   * shares that model. A second build() gives a separate one.
   */
  private final Provider<CommunityEditListContract.Model> modelProvider;

  private DaggerCommunityEditListComponent(Builder builder) {
    // This must run before the providers below are built. Bound references such as
    // appComponent::gson read this field when they are created, so a null field would throw
    // NullPointerException here.
    this.appComponent = builder.appComponent;
    this.viewProvider = CommunityEditListModule_ProvideCommunityEditListViewFactory.create(builder.module);
    this.modelProvider = DoubleCheck.provider(CommunityEditListModule_ProvideCommunityEditListModelFactory.create(builder.module,
        CommunityEditListModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommunityEditListFragment view) {
    // Arguments follow the order that provideInstance declares. Only the model provider is cached.
    // The view and the AppComponent services are reached through their providers.
    BaseFragment_MembersInjector.injectMPresenter(view, CommunityEditListPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityEditListModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityEditListModule(CommunityEditListModule module) {
      // A null module fails at once with NullPointerException from checkNotNull, not later in
      // build(). Calling this again replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityEditListComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityEditListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityEditListComponent(this);
    }
  }
}
