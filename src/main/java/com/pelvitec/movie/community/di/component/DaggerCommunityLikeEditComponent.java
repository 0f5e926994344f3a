/*
 * Injects a presenter into a CommunityLikeEditFragment. The Builder holds an AppComponent and a
 * CommunityLikeEditModule until build() confirms that both are present. The constructor then
 * derives a view provider and a cached model provider from them. inject combines those with
 * AppComponent services through CommunityLikeEditPresenter_Factory and writes the result through
 * BaseFragment_MembersInjector. Order of use: builder(), setters, build(), inject.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityLikeEditModule;
import com.pelvitec.movie.community.di.module.CommunityLikeEditModule_ProvideCommunityLikeEditModelFactory;
import com.pelvitec.movie.community.di.module.CommunityLikeEditModule_ProvideCommunityLikeEditViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityLikeEditContract;
import com.pelvitec.movie.community.mvp.model.CommunityLikeEditModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityLikeEditPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityLikeEditFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityLikeEditFragment's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityLikeEditComponent {
  private final AppComponent appComponent;

  private final Provider<CommunityLikeEditContract.View> viewProvider;

  /**
   * Wrapped in DoubleCheck, so the module's model is created on the first inject. After that it is
   * reused for every later inject on the same component.
   */
  private final Provider<CommunityLikeEditContract.Model> modelProvider;

  private DaggerCommunityLikeEditComponent(Builder builder) {
    // The assignment to appComponent must stay above this line. The method references in the next
    // statement read the field immediately, and a null receiver there throws NullPointerException.
    this.appComponent = builder.appComponent;
    this.viewProvider = CommunityLikeEditModule_ProvideCommunityLikeEditViewFactory.create(builder.module);
    this.modelProvider = DoubleCheck.provider(CommunityLikeEditModule_ProvideCommunityLikeEditModelFactory.create(builder.module,
        CommunityLikeEditModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommunityLikeEditFragment view) {
    // The presenter gets the model and view providers first, then rxErrorHandler, application,
    // imageLoader, appManager and repositoryManager. This order must match the factory's
    // parameters.
    BaseFragment_MembersInjector.injectMPresenter(view, CommunityLikeEditPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityLikeEditModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityLikeEditModule(CommunityLikeEditModule module) {
      // checkNotNull throws NullPointerException on null, so a missing module is caught here. An
      // unset module is caught by build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityLikeEditComponent build() {
      // The two checks run in turn. If only the module is missing, the message uses
      // CommunityLikeEditModule's canonical name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityLikeEditModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityLikeEditComponent(this);
    }
  }
}
