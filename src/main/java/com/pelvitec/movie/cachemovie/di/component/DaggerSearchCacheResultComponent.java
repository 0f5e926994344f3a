/*
 * Builds one SearchCacheResultActivity's presenter through SearchCacheResultPresenter_Factory,
 * with the view and the model passed through SearchCacheResultModule's provide methods. The
 * builder needs the module and the AppComponent; build() must succeed before inject(activity). The
 * one cached model gets its repository manager at construction and its Gson and Application fields
 * right after. Each inject call makes a new presenter.
 */
package com.pelvitec.movie.cachemovie.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.cachemovie.di.module.SearchCacheResultModule;
import com.pelvitec.movie.cachemovie.di.module.SearchCacheResultModule_ProvideSearchCacheResultModelFactory;
import com.pelvitec.movie.cachemovie.di.module.SearchCacheResultModule_ProvideSearchCacheResultViewFactory;
import com.pelvitec.movie.cachemovie.mvp.model.SearchCacheResultModel;
import com.pelvitec.movie.cachemovie.mvp.presenter.SearchCacheResultPresenter;
import com.pelvitec.movie.cachemovie.mvp.presenter.SearchCacheResultPresenter_Factory;
import com.pelvitec.movie.cachemovie.mvp.ui.activity.SearchCacheResultActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one SearchCacheResultActivity's presenter from its module and an AppComponent. The model
 * is made once per component instance; presenters are not.
 */
public final class DaggerSearchCacheResultComponent implements SearchCacheResultComponent {
  /**
   * Used when an AppComponent getter returns null; Preconditions.checkNotNull then throws
   * NullPointerException with this text.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  /**
   * Source of the view and the step the model passes through; build() refuses to run without it.
   */
  private final SearchCacheResultModule module;

  private final Provider<SearchCacheResultModel> modelProvider;

  private DaggerSearchCacheResultComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
    // DoubleCheck runs newModel on the first get() only, so every presenter of this component sees
    // the same model with the same Gson and Application.
    this.modelProvider = DoubleCheck.provider((Provider<SearchCacheResultModel>) this::newModel);
  }

  public static Builder builder() {
    return new Builder();
  }

  private SearchCacheResultModel newModel() {
    // Runs once per component through modelProvider; the repository manager is the only input the
    // constructor takes.
    SearchCacheResultModel model = new SearchCacheResultModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    // Set after construction, so the model's constructor cannot use mGson or mApplication; a null
    // from either getter throws before the model is returned.
    model.mGson = Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
    model.mApplication = Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
    return model;
  }

  private SearchCacheResultPresenter getSearchCacheResultPresenter() {
    // The cached model goes through the module's model method, and the view comes only from the
    // module; each lambda calls the AppComponent and checks for null only when the factory calls
    // get() on it, so such a failure shows during inject.
    return SearchCacheResultPresenter_Factory.provideInstance(
        () -> SearchCacheResultModule_ProvideSearchCacheResultModelFactory.proxyProvideSearchCacheResultModel(module, modelProvider.get()),
        () -> SearchCacheResultModule_ProvideSearchCacheResultViewFactory.proxyProvideSearchCacheResultView(module),
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
  }

  @Override
  public void inject(SearchCacheResultActivity activity) {
    // Each inject call gives the activity a new presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, getSearchCacheResultPresenter());
  }

  public static final class Builder {
    private SearchCacheResultModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder searchCacheResultModule(SearchCacheResultModule module) {
      // A null module fails here at once with NullPointerException rather than in build().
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
    public SearchCacheResultComponent build() {
      // The module is checked before AppComponent, so when both are missing the message names
      // SearchCacheResultModule.
      if (module == null) {
        throw new IllegalStateException(SearchCacheResultModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchCacheResultComponent(this);
    }
  }
}
