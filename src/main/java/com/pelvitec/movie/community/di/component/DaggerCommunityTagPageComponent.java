/*
 * Gives a CommunityTagPageFragment its presenter. A Builder gathers an AppComponent and a
 * CommunityTagPageModule, and build() ensures both exist. The constructor derives view and model
 * providers, with the model cached by DoubleCheck. inject passes those, together with AppComponent
 * method references, to CommunityTagPagePresenter_Factory and stores the presenter in the
 * fragment.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityTagPageModule;
import com.pelvitec.movie.community.di.module.CommunityTagPageModule_ProvideCommunityTagPageModelFactory;
import com.pelvitec.movie.community.di.module.CommunityTagPageModule_ProvideCommunityTagPageViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityTagPageContract;
import com.pelvitec.movie.community.mvp.model.CommunityTagPageModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityTagPagePresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityTagPageFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityTagPageFragment's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityTagPageComponent {
  private final AppComponent appComponent;

  private final Provider<CommunityTagPageContract.View> viewProvider;

  /**
   * One model serves every inject on this component, because DoubleCheck returns its first result.
   * Building again creates a fresh cache.
   */
  private final Provider<CommunityTagPageContract.Model> modelProvider;

  private DaggerCommunityTagPageComponent(Builder builder) {
    // This must come first: the method references in the model factory call below take their
    // receiver from this field when they are evaluated.
    this.appComponent = builder.appComponent;
    this.viewProvider = CommunityTagPageModule_ProvideCommunityTagPageViewFactory.create(builder.module);
    this.modelProvider = DoubleCheck.provider(CommunityTagPageModule_ProvideCommunityTagPageModelFactory.create(builder.module,
        CommunityTagPageModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommunityTagPageFragment view) {
    // provideInstance is called on every inject, while the model provider it receives hands back
    // the cached model each time.
    BaseFragment_MembersInjector.injectMPresenter(view, CommunityTagPagePresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityTagPageModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityTagPageModule(CommunityTagPageModule module) {
      // checkNotNull turns a null module into an immediate NullPointerException. A later call
      // overwrites the stored module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityTagPageComponent build() {
      // This check runs before the module check. With nothing set, the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityTagPageModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityTagPageComponent(this);
    }
  }
}
