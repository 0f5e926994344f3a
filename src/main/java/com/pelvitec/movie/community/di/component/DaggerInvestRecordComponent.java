/*
 * Equips an InvestRecordActivity with its presenter. The Builder accepts a non-null AppComponent
 * and InvestRecordModule, and build() checks that both were given. The constructor creates a view
 * provider and a DoubleCheck model provider. inject combines these with AppComponent services in
 * InvestRecordPresenter_Factory and stores the presenter through BaseActivity_MembersInjector.
 * build() must return before inject is used.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.InvestRecordModule;
import com.pelvitec.movie.community.di.module.InvestRecordModule_ProvideInvestRecordModelFactory;
import com.pelvitec.movie.community.di.module.InvestRecordModule_ProvideInvestRecordViewFactory;
import com.pelvitec.movie.community.mvp.contract.InvestRecordContract;
import com.pelvitec.movie.community.mvp.model.InvestRecordModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.InvestRecordPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.activity.InvestRecordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one InvestRecordActivity's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerInvestRecordComponent {
  /**
   * Read by the constructor's method references at once, so it is set first. inject also uses it
   * for five service providers.
   */
  private final AppComponent appComponent;

  private final Provider<InvestRecordContract.View> viewProvider;

  private final Provider<InvestRecordContract.Model> modelProvider;

  private DaggerInvestRecordComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = InvestRecordModule_ProvideInvestRecordViewFactory.create(builder.module);
    // The DoubleCheck wrapper means the model is created on the first inject and reused
    // afterwards. Without it, the model would be built through the module on every get().
    this.modelProvider = DoubleCheck.provider(InvestRecordModule_ProvideInvestRecordModelFactory.create(builder.module,
        InvestRecordModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(InvestRecordActivity view) {
    // Arguments are positional: model, view, rxErrorHandler, application, imageLoader, appManager,
    // then repositoryManager. The order must match the factory.
    BaseActivity_MembersInjector.injectMPresenter(view, InvestRecordPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private InvestRecordModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder investRecordModule(InvestRecordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerInvestRecordComponent build() {
      // With neither input set, this first check fires with
      // "com.jess.arms.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(InvestRecordModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvestRecordComponent(this);
    }
  }
}
