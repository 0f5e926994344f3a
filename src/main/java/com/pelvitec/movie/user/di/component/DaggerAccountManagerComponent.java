package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.AccountManagerModule;
import com.pelvitec.movie.user.di.module.AccountManagerModule_ProvideAccountManagerModelFactory;
import com.pelvitec.movie.user.di.module.AccountManagerModule_ProvideAccountManagerViewFactory;
import com.pelvitec.movie.user.mvp.contract.AccountManagerContract;
import com.pelvitec.movie.user.mvp.model.AccountManagerModel;
import com.pelvitec.movie.user.mvp.model.AccountManagerModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.AccountManagerPresenter;
import com.pelvitec.movie.user.mvp.presenter.AccountManagerPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.AccountManagerActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one AccountManagerActivity's presenter from a AccountManagerModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerAccountManagerComponent implements AccountManagerComponent {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<AccountManagerContract.View> viewProvider;

  private final Provider<AccountManagerContract.Model> modelProvider;

  private DaggerAccountManagerComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    Provider<AccountManagerModel> model = DoubleCheck.provider(AccountManagerModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    this.viewProvider = AccountManagerModule_ProvideAccountManagerViewFactory.create(builder.accountManagerModule);
    this.modelProvider = AccountManagerModule_ProvideAccountManagerModelFactory.create(builder.accountManagerModule, model);
  }

  public static Builder builder() {
    return new Builder();
  }

  private IRepositoryManager repositoryManager() {
    return Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
  }

  private Gson gson() {
    return Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
  }

  private Application application() {
    return Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
  }

  private RxErrorHandler rxErrorHandler() {
    return Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
  }

  private ImageLoader imageLoader() {
    return Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
  }

  private AppManager appManager() {
    return Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
  }

  private AccountManagerPresenter getAccountManagerPresenter() {
    return AccountManagerPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler,
        this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  @Override
  public void inject(AccountManagerActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getAccountManagerPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AccountManagerModule accountManagerModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder accountManagerModule(AccountManagerModule accountManagerModule) {
      this.accountManagerModule = Preconditions.checkNotNull(accountManagerModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public AccountManagerComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (accountManagerModule == null) {
        throw new IllegalStateException(AccountManagerModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountManagerComponent(this);
    }
  }
}
