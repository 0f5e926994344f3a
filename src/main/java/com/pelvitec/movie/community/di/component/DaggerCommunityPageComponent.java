/*
 * Builds and injects the presenter for a CommunityPageFragment. The Builder collects the
 * AppComponent and the CommunityPageModule, and build() validates both. The constructor creates
 * the view provider and a cached model provider, and inject uses these with AppComponent services
 * to obtain a presenter from CommunityPagePresenter_Factory. A fragment must be passed to inject
 * only after build().
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityPageModule;
import com.pelvitec.movie.community.di.module.CommunityPageModule_ProvideCommunityPageModelFactory;
import com.pelvitec.movie.community.di.module.CommunityPageModule_ProvideCommunityPageViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityPageContract;
import com.pelvitec.movie.community.mvp.model.CommunityPageModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityPagePresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityPageFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityPageFragment's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityPageComponent {
  /**
   * This is the only AppComponent reference the component keeps. Both the model factory and inject
   * draw their services through method references on it.
   */
  private final AppComponent appComponent;

  private final Provider<CommunityPageContract.View> viewProvider;

  private final Provider<CommunityPageContract.Model> modelProvider;

  private DaggerCommunityPageComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = CommunityPageModule_ProvideCommunityPageViewFactory.create(builder.module);
    // The model provider is created once here. Because of DoubleCheck, all injects on this
    // component share the model it returns.
    this.modelProvider = DoubleCheck.provider(CommunityPageModule_ProvideCommunityPageModelFactory.create(builder.module,
        CommunityPageModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommunityPageFragment view) {
    // Every call runs provideInstance again, so each fragment passed in gets the presenter
    // returned for that call. The model inside it comes from the shared cache.
    BaseFragment_MembersInjector.injectMPresenter(view, CommunityPagePresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityPageModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityPageModule(CommunityPageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityPageComponent build() {
      // Without an AppComponent this throws before the module is checked. The message is
      // "com.jess.arms.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityPageModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityPageComponent(this);
    }
  }
}
