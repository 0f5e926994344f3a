/*
 * Builds and injects the presenter of a CreatorMostListActivity. The Builder needs an AppComponent
 * and a CreatorMostListModule, and build refuses to continue without them. The constructor makes a
 * model provider cached per component, plus two providers that call into the module. App-wide
 * dependencies stay in the AppComponent and are fetched, with a null check, only when the
 * presenter factory uses them.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.CreatorMostListModule;
import com.pelvitec.movie.user.mvp.contract.CreatorMostListContract;
import com.pelvitec.movie.user.mvp.model.CreatorMostListModel;
import com.pelvitec.movie.user.mvp.model.CreatorMostListModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.CreatorMostListPresenter;
import com.pelvitec.movie.user.mvp.presenter.CreatorMostListPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.CreatorMostListActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one CreatorMostListActivity's presenter from a CreatorMostListModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerCreatorMostListComponent {
  /**
   * Message for the NullPointerException thrown if the AppComponent returns null from an accessor
   * below.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Stored from the builder. All accessors read through it on each call rather than holding their
   * own copies.
   */
  private final AppComponent appComponent;

  private final Provider<CreatorMostListContract.View> viewProvider;

  private final Provider<CreatorMostListContract.Model> modelProvider;

  private DaggerCreatorMostListComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck creates the model once, on the first get, and hands back that instance on every
    // later get from this component.
    Provider<CreatorMostListModel> model = DoubleCheck.provider(CreatorMostListModel_Factory.create(this::repositoryManager, this::gson, this::application));
    CreatorMostListModule module = builder.creatorMostListModule;
    // Method reference into the module, evaluated on every get with no caching in this class.
    this.viewProvider = module::provideCreatorMostListView;
    // Forwards the single memoized model to the module on each get. The result is whatever the
    // module returns for it.
    this.modelProvider = () -> module.provideCreatorMostListModel(model.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All six accessors call the AppComponent each time and throw with NOT_NULL on null instead of
   * returning it.
   */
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

  /**
   * Passes providers rather than values, so each AppComponent lookup and its null check run only
   * when the factory asks for that value.
   */
  private CreatorMostListPresenter getCreatorMostListPresenter() {
    return CreatorMostListPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  /**
   * Every call requests another presenter and places it in the activity through the base
   * activity's members injector.
   */
  public void inject(CreatorMostListActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getCreatorMostListPresenter());
  }

  /**
   * Setters reject null immediately with a NullPointerException. build rejects any input that was
   * left unset.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private CreatorMostListModule creatorMostListModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder creatorMostListModule(CreatorMostListModule creatorMostListModule) {
      this.creatorMostListModule = Preconditions.checkNotNull(creatorMostListModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerCreatorMostListComponent build() {
      // The check order matters for diagnosis: when both are unset, only AppComponent appears in
      // the message.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (creatorMostListModule == null) {
        throw new IllegalStateException(CreatorMostListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreatorMostListComponent(this);
    }
  }
}
