package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.BindInfoModule;
import com.pelvitec.movie.user.di.module.BindInfoModule_ProvideBindInfoModelFactory;
import com.pelvitec.movie.user.di.module.BindInfoModule_ProvideBindInfoViewFactory;
import com.pelvitec.movie.user.mvp.contract.BindInfoContract;
import com.pelvitec.movie.user.mvp.model.BindInfoModel;
import com.pelvitec.movie.user.mvp.model.BindInfoModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.BindInfoPresenter;
import com.pelvitec.movie.user.mvp.presenter.BindInfoPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.BindInfoActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one BindInfoActivity's presenter from a BindInfoModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerBindInfoComponent {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<BindInfoContract.View> viewProvider;

  private final Provider<BindInfoContract.Model> modelProvider;

  private DaggerBindInfoComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    Provider<BindInfoModel> model = DoubleCheck.provider(BindInfoModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    this.viewProvider = BindInfoModule_ProvideBindInfoViewFactory.create(builder.bindInfoModule);
    this.modelProvider = BindInfoModule_ProvideBindInfoModelFactory.create(builder.bindInfoModule, model);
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

  private BindInfoPresenter getBindInfoPresenter() {
    return BindInfoPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler,
        this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(BindInfoActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getBindInfoPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private BindInfoModule bindInfoModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder bindInfoModule(BindInfoModule bindInfoModule) {
      this.bindInfoModule = Preconditions.checkNotNull(bindInfoModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerBindInfoComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (bindInfoModule == null) {
        throw new IllegalStateException(BindInfoModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindInfoComponent(this);
    }
  }
}
