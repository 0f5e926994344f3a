/*
 * Builds SearchResultUserPresenter objects and puts them into a SearchResultUserFragment,
 * combining AppComponent services with view and model bindings from a SearchResultUserModule. The
 * Builder gathers and null-checks both inputs. The constructor wraps the module in lambdas instead
 * of generated factories and memoizes the model with DoubleCheck. Each inject call builds a new
 * presenter from those providers plus wrappers that read the AppComponent again on every use.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.SearchResultUserModule;
import com.pelvitec.movie.user.mvp.contract.SearchResultUserContract;
import com.pelvitec.movie.user.mvp.model.SearchResultUserModel;
import com.pelvitec.movie.user.mvp.model.SearchResultUserModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.SearchResultUserPresenter;
import com.pelvitec.movie.user.mvp.presenter.SearchResultUserPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.fragment.SearchResultUserFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one SearchResultUserFragment's presenter from a SearchResultUserModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerSearchResultUserComponent {
  /**
   * Message for the NullPointerException thrown when any of the six AppComponent accessors returns
   * null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Read only through the wrapper methods; final after construction.
   */
  private final AppComponent appComponent;

  private final Provider<SearchResultUserContract.View> viewProvider;

  private final Provider<SearchResultUserContract.Model> modelProvider;

  private DaggerSearchResultUserComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // The method references run against appComponent only when the model is first requested, and
    // DoubleCheck then returns that same SearchResultUserModel on every later get.
    Provider<SearchResultUserModel> model = DoubleCheck.provider(SearchResultUserModel_Factory.create(this::repositoryManager, this::gson, this::application));
    // Copied to a local so the lambdas keep the module itself and not the Builder.
    SearchResultUserModule module = builder.searchResultUserModule;
    // Each viewProvider.get calls provideSearchResultUserView again.
    this.viewProvider = module::provideSearchResultUserView;
    // Each get passes the one memoized SearchResultUserModel into provideSearchResultUserModel.
    this.modelProvider = () -> module.provideSearchResultUserModel(model.get());
  }

  /**
   * Callers must set appComponent and searchResultUserModule before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asked again on every call; a null result becomes a NullPointerException carrying NOT_NULL. The
   * model and the presenter both use it.
   */
  private IRepositoryManager repositoryManager() {
    return Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
  }

  /**
   * Used only when the model is built.
   */
  private Gson gson() {
    return Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
  }

  private Application application() {
    return Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
  }

  /**
   * This wrapper and the next two are used only by the presenter.
   */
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
   * Called once per inject, so each fragment gets a presenter of its own; the providers are passed
   * in the factory's order, model and view first.
   */
  private SearchResultUserPresenter getSearchResultUserPresenter() {
    return SearchResultUserPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  /**
   * Uses the fragment members injector, not the activity one, to set the presenter.
   */
  public void inject(SearchResultUserFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, getSearchResultUserPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SearchResultUserModule searchResultUserModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException; a second call overwrites the first.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder searchResultUserModule(SearchResultUserModule searchResultUserModule) {
      this.searchResultUserModule = Preconditions.checkNotNull(searchResultUserModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerSearchResultUserComponent build() {
      // The AppComponent is checked first, so when both inputs are missing only its message
      // appears.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (searchResultUserModule == null) {
        throw new IllegalStateException(SearchResultUserModule.class.getCanonicalName() + " must be set");
      }
      // Each build from the same Builder makes a separate component, and each one memoizes its own
      // model.
      return new DaggerSearchResultUserComponent(this);
    }
  }
}
