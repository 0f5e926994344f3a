/*
 * Puts a presenter into a CommunityHomeActivity. The Builder gathers an AppComponent and a
 * CommunityHomeModule, and build() refuses to go on without either. The constructor turns them
 * into the providers that inject passes, together with AppComponent services, to
 * CommunityHomePresenter_Factory. Only after build() returns can inject be called, once per
 * activity to be filled.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityHomeModule;
import com.pelvitec.movie.community.di.module.CommunityHomeModule_ProvideCommunityHomeModelFactory;
import com.pelvitec.movie.community.di.module.CommunityHomeModule_ProvideCommunityHomeViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityHomeContract;
import com.pelvitec.movie.community.mvp.model.CommunityHomeModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityHomePresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.activity.CommunityHomeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityHomeActivity's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityHomeComponent {
  /**
   * Kept after build so that inject can hand services such as rxErrorHandler and imageLoader to
   * the presenter. Each method reference calls back into this object whenever its provider is
   * asked for a value.
   */
  private final AppComponent appComponent;

  private final Provider<CommunityHomeContract.View> viewProvider;

  private final Provider<CommunityHomeContract.Model> modelProvider;

  private DaggerCommunityHomeComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = CommunityHomeModule_ProvideCommunityHomeViewFactory.create(builder.module);
    // CommunityHomeModel_Factory gets repositoryManager, gson and application as providers. The
    // module factory receives that factory together with builder.module, and the result is wrapped
    // once in DoubleCheck.
    this.modelProvider = DoubleCheck.provider(CommunityHomeModule_ProvideCommunityHomeModelFactory.create(builder.module,
        CommunityHomeModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommunityHomeActivity view) {
    // Each call sets the activity's presenter through provideInstance. Two activities injected by
    // one component get the same cached model.
    BaseActivity_MembersInjector.injectMPresenter(view, CommunityHomePresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityHomeModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityHomeModule(CommunityHomeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityHomeComponent build() {
      // AppComponent is tested first. With neither input set, the message names only it:
      // "com.jess.arms.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityHomeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityHomeComponent(this);
    }
  }
}
