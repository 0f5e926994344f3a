package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.di.module.AccountManagerListModule;
import com.pelvitec.movie.user.di.module.AccountManagerListModule_ProvideAccountManagerListModelFactory;
import com.pelvitec.movie.user.di.module.AccountManagerListModule_ProvideAccountManagerListViewFactory;
import com.pelvitec.movie.user.mvp.contract.AccountManagerListContract;
import com.pelvitec.movie.user.mvp.model.AccountManagerListModel;
import com.pelvitec.movie.user.mvp.model.AccountManagerListModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.AccountManagerListPresenter;
import com.pelvitec.movie.user.mvp.ui.activity.AccountManagerListActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one AccountManagerListActivity's presenter from a AccountManagerListModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerAccountManagerListComponent implements AccountManagerListComponent {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<AccountManagerListContract.View> viewProvider;

  private final Provider<AccountManagerListContract.Model> modelProvider;

  private DaggerAccountManagerListComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    Provider<AccountManagerListModel> model = DoubleCheck.provider(AccountManagerListModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    this.viewProvider = AccountManagerListModule_ProvideAccountManagerListViewFactory.create(builder.accountManagerListModule);
    this.modelProvider = AccountManagerListModule_ProvideAccountManagerListModelFactory.create(builder.accountManagerListModule, model);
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

  private AccountManagerListPresenter getAccountManagerListPresenter() {
    AccountManagerListPresenter instance = new AccountManagerListPresenter(modelProvider.get(), viewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, repositoryManager());
    return instance;
  }

  @Override
  public void inject(AccountManagerListActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getAccountManagerListPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AccountManagerListModule accountManagerListModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder accountManagerListModule(AccountManagerListModule accountManagerListModule) {
      this.accountManagerListModule = Preconditions.checkNotNull(accountManagerListModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public AccountManagerListComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (accountManagerListModule == null) {
        throw new IllegalStateException(AccountManagerListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountManagerListComponent(this);
    }
  }
}
