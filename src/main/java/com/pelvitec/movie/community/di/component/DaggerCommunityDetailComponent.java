/*
 * Steps go builder(), appComponent, communityDetailModule, build, then inject with the activity.
 * The constructor derives a view provider from the module and a model provider, cached by
 * DoubleCheck, built from the AppComponent's repository manager, Gson and application. inject
 * feeds those and five AppComponent method references to the presenter factory and writes the
 * result into the activity's mPresenter.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityDetailModule;
import com.pelvitec.movie.community.di.module.CommunityDetailModule_ProvideCommunityDetailModelFactory;
import com.pelvitec.movie.community.di.module.CommunityDetailModule_ProvideCommunityDetailViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityDetailContract;
import com.pelvitec.movie.community.mvp.model.CommunityDetailModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityDetailPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.activity.CommunityDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityDetailActivity's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityDetailComponent {
  private final AppComponent appComponent;

  private final Provider<CommunityDetailContract.View> viewProvider;

  /**
   * DoubleCheck keeps the first model built and returns it to every later get, from any thread.
   */
  private final Provider<CommunityDetailContract.Model> modelProvider;

  private DaggerCommunityDetailComponent(Builder builder) {
    // Must precede the model provider, whose method references read this field when created and
    // throw NullPointerException if it is null.
    this.appComponent = builder.appComponent;
    this.viewProvider = CommunityDetailModule_ProvideCommunityDetailViewFactory.create(builder.module);
    this.modelProvider = DoubleCheck.provider(CommunityDetailModule_ProvideCommunityDetailModelFactory.create(builder.module,
        CommunityDetailModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommunityDetailActivity view) {
    // A new presenter each call; the AppComponent getters are invoked only when the factory needs
    // each value.
    BaseActivity_MembersInjector.injectMPresenter(view, CommunityDetailPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityDetailModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityDetailModule(CommunityDetailModule module) {
      // checkNotNull throws NullPointerException on null, so build's checks only catch a setter
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityDetailComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityDetailModule.class.getCanonicalName() + " must be set");
      }
      // The constructor copies the builder's fields, so later builder changes do not affect this
      // component.
      return new DaggerCommunityDetailComponent(this);
    }
  }
}
