/*
 * Supplies a CommunityPreviewActivity with its presenter. Setters on the Builder store a non-null
 * AppComponent and CommunityPreviewModule, and build() checks both before calling the private
 * constructor. That constructor makes the view provider and a DoubleCheck model provider. inject
 * hands them, plus AppComponent services, to CommunityPreviewPresenter_Factory and writes the
 * presenter through BaseActivity_MembersInjector.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityPreviewModule;
import com.pelvitec.movie.community.di.module.CommunityPreviewModule_ProvideCommunityPreviewModelFactory;
import com.pelvitec.movie.community.di.module.CommunityPreviewModule_ProvideCommunityPreviewViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityPreviewContract;
import com.pelvitec.movie.community.mvp.model.CommunityPreviewModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityPreviewPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.activity.CommunityPreviewActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityPreviewActivity's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityPreviewComponent {
  /**
   * The constructor and inject create method references on this field. A null value would make
   * them throw NullPointerException when built.
   */
  private final AppComponent appComponent;

  private final Provider<CommunityPreviewContract.View> viewProvider;

  private final Provider<CommunityPreviewContract.Model> modelProvider;

  /**
   * The fields are filled in order: appComponent first, because the model factory below needs its
   * method references.
   */
  private DaggerCommunityPreviewComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = CommunityPreviewModule_ProvideCommunityPreviewViewFactory.create(builder.module);
    // A new component means a new DoubleCheck. Models are therefore shared within one component
    // but not across two build() results.
    this.modelProvider = DoubleCheck.provider(CommunityPreviewModule_ProvideCommunityPreviewModelFactory.create(builder.module,
        CommunityPreviewModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommunityPreviewActivity view) {
    // rxErrorHandler, application, imageLoader, appManager and repositoryManager are passed as
    // providers. The presenter asks the AppComponent for them through these references, not
    // through copies held here.
    BaseActivity_MembersInjector.injectMPresenter(view, CommunityPreviewPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityPreviewModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityPreviewModule(CommunityPreviewModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityPreviewComponent build() {
      // If only the module is missing, the message is
      // "com.pelvitec.movie.community.di.module.CommunityPreviewModule must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityPreviewModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityPreviewComponent(this);
    }
  }
}
