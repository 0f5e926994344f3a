/*
 * Produces and injects the presenter of a CommunityTagDetailActivity. The Builder requires an
 * AppComponent and a CommunityTagDetailModule, and build() throws if either is absent. The
 * constructor makes a view provider from the module and a DoubleCheck-wrapped model provider that
 * uses AppComponent services. inject feeds these into CommunityTagDetailPresenter_Factory and sets
 * the activity's presenter through BaseActivity_MembersInjector.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityTagDetailModule;
import com.pelvitec.movie.community.di.module.CommunityTagDetailModule_ProvideCommunityTagDetailModelFactory;
import com.pelvitec.movie.community.di.module.CommunityTagDetailModule_ProvideCommunityTagDetailViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityTagDetailContract;
import com.pelvitec.movie.community.mvp.model.CommunityTagDetailModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityTagDetailPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.activity.CommunityTagDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityTagDetailActivity's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityTagDetailComponent {
  /**
   * Holds the services used below. The method references to it are evaluated in the constructor,
   * so the field must be set before them.
   */
  private final AppComponent appComponent;

  private final Provider<CommunityTagDetailContract.View> viewProvider;

  private final Provider<CommunityTagDetailContract.Model> modelProvider;

  private DaggerCommunityTagDetailComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = CommunityTagDetailModule_ProvideCommunityTagDetailViewFactory.create(builder.module);
    // Because of DoubleCheck, the first get() creates the model and later calls return it. Two
    // components built separately each have their own model.
    this.modelProvider = DoubleCheck.provider(CommunityTagDetailModule_ProvideCommunityTagDetailModelFactory.create(builder.module,
        CommunityTagDetailModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommunityTagDetailActivity view) {
    // Arguments must keep the order that provideInstance declares: the model, the view, then the
    // five AppComponent providers.
    BaseActivity_MembersInjector.injectMPresenter(view, CommunityTagDetailPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityTagDetailModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Passing null throws NullPointerException at once through checkNotNull. A repeated call
      // replaces the earlier AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityTagDetailModule(CommunityTagDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityTagDetailComponent build() {
      // A missing AppComponent throws "com.jess.arms.di.component.AppComponent must be set" before
      // the module is looked at.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityTagDetailModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityTagDetailComponent(this);
    }
  }
}
