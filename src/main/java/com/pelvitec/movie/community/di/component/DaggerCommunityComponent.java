/*
 * Callers chain builder(), appComponent, communityModule, build, then inject with the fragment.
 * The constructor turns the module into a view provider and a DoubleCheck-cached model provider
 * fed by the AppComponent's repository manager, Gson and application. inject hands those and
 * further AppComponent method references to the presenter factory and stores the new presenter in
 * mPresenter.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityModule;
import com.pelvitec.movie.community.di.module.CommunityModule_ProvideCommunityModelFactory;
import com.pelvitec.movie.community.di.module.CommunityModule_ProvideCommunityViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityContract;
import com.pelvitec.movie.community.mvp.model.CommunityModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityFragment's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityComponent {
  private final AppComponent appComponent;

  /**
   * Unscoped, so each get asks the module's view factory anew.
   */
  private final Provider<CommunityContract.View> viewProvider;

  private final Provider<CommunityContract.Model> modelProvider;

  private DaggerCommunityComponent(Builder builder) {
    // Set first because the next line's method references read it on creation and throw
    // NullPointerException on null.
    this.appComponent = builder.appComponent;
    this.viewProvider = CommunityModule_ProvideCommunityViewFactory.create(builder.module);
    this.modelProvider = DoubleCheck.provider(CommunityModule_ProvideCommunityModelFactory.create(builder.module,
        CommunityModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommunityFragment view) {
    // Creates a new presenter per call, all sharing the cached model.
    BaseFragment_MembersInjector.injectMPresenter(view, CommunityPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityModule(CommunityModule module) {
      // A null module is refused here with NullPointerException, not left for build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityComponent build() {
      // Checked before the module, so with both missing the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityComponent(this);
    }
  }
}
