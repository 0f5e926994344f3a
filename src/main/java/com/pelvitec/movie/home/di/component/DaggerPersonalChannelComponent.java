/*
 * Builds PersonalChannelPresenter instances for PersonalChannelFragment from a
 * PersonalChannelModule and the AppComponent. The Builder must be given both inputs, and the
 * component keeps them with a memoizing provider for the model. Each inject call asks
 * PersonalChannelPresenter_Factory for a presenter and passes it providers. Two of these providers
 * go through the module's proxies, and five are AppComponent getter references.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.home.di.module.PersonalChannelModule;
import com.pelvitec.movie.home.di.module.PersonalChannelModule_ProvidePersonalChannelModelFactory;
import com.pelvitec.movie.home.di.module.PersonalChannelModule_ProvidePersonalChannelViewFactory;
import com.pelvitec.movie.home.mvp.contract.PersonalChannelContract;
import com.pelvitec.movie.home.mvp.model.PersonalChannelModel;
import com.pelvitec.movie.home.mvp.presenter.PersonalChannelPresenter;
import com.pelvitec.movie.home.mvp.presenter.PersonalChannelPresenter_Factory;
import com.pelvitec.movie.home.mvp.ui.fragment.PersonalChannelFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one PersonalChannelFragment's presenter from its module and an AppComponent. The model is made once per
 * component instance; presenters are not.
 */
public final class DaggerPersonalChannelComponent implements PersonalChannelComponent {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Supplies the repository manager, Gson and Application for the model, and the error handler,
   * image loader and app manager for the presenter.
   */
  private final AppComponent appComponent;

  private final PersonalChannelModule module;

  /**
   * DoubleCheck makes newModel run once, on the first get(), so all presenters of this component
   * share one PersonalChannelModel.
   */
  private final Provider<PersonalChannelModel> modelProvider;

  private DaggerPersonalChannelComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
    this.modelProvider = DoubleCheck.provider((Provider<PersonalChannelModel>) this::newModel);
  }

  public static Builder builder() {
    return new Builder();
  }

  private PersonalChannelModel newModel() {
    // The constructor takes the repository manager. Gson and Application are then assigned from
    // AppComponent getters, each through checkNotNull, so a null getter result fails at the first
    // model request with NOT_NULL's message.
    PersonalChannelModel model = new PersonalChannelModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    HBaseModel_MembersInjector.injectMGson(model, Preconditions.checkNotNull(appComponent.gson(), NOT_NULL));
    HBaseModel_MembersInjector.injectMApplication(model, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    model.mGson = Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
    model.mApplication = Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
    return model;
  }

  private PersonalChannelPresenter getPersonalChannelPresenter() {
    // Every argument is a Provider, so the AppComponent getters and modelProvider.get() are called
    // only when the factory invokes get(), not when this method begins.
    return PersonalChannelPresenter_Factory.provideInstance(
        () -> PersonalChannelModule_ProvidePersonalChannelModelFactory.proxyProvidePersonalChannelModel(module, modelProvider.get()),
        () -> PersonalChannelModule_ProvidePersonalChannelViewFactory.proxyProvidePersonalChannelView(module),
        appComponent::rxErrorHandler,
        appComponent::application,
        appComponent::imageLoader,
        appComponent::appManager,
        appComponent::repositoryManager);
  }

  @Override
  public void inject(PersonalChannelFragment fragment) {
    // Injects a fresh presenter on each call, while the model inside it stays the shared one.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getPersonalChannelPresenter());
  }

  public static final class Builder {
    private PersonalChannelModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder personalChannelModule(PersonalChannelModule module) {
      // Null is rejected with NullPointerException here, so build() fails only for a setter that
      // was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public PersonalChannelComponent build() {
      // The module is checked before the AppComponent, so if both are missing the message names
      // PersonalChannelModule.
      if (module == null) {
        throw new IllegalStateException(PersonalChannelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalChannelComponent(this);
    }
  }
}
