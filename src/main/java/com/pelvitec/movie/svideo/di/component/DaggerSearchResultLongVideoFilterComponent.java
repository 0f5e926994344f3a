/*
 * Implements SearchResultLongVideoFilterComponent: the Builder takes the filter module and an
 * AppComponent, rejecting null or absent values, and inject hands the presenter factory suppliers
 * for the model, the view and five AppComponent objects before storing the presenter in the
 * fragment.
 */
package com.pelvitec.movie.svideo.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.svideo.di.module.SearchResultLongVideoFilterModule;
import com.pelvitec.movie.svideo.mvp.model.SearchResultLongVideoFilterModel;
import com.pelvitec.movie.svideo.mvp.presenter.SearchResultLongVideoFilterPresenter_Factory;
import com.pelvitec.movie.svideo.mvp.ui.fragment.SearchResultLongVideoFilterFragment;

import dagger.internal.Preconditions;

/**
 * Wires one SearchResultLongVideoFilterFragment's presenter from its module (the view) and an AppComponent; each inject
 * builds a fresh presenter and model.
 */
public final class DaggerSearchResultLongVideoFilterComponent implements SearchResultLongVideoFilterComponent {
  /**
   * Source of the repository manager behind the model and of the framework objects the presenter
   * takes.
   */
  private final AppComponent appComponent;

  /**
   * Gives the view and passes the freshly built model through.
   */
  private final SearchResultLongVideoFilterModule module;

  /**
   * Takes both values from a Builder whose build call has verified them.
   */
  private DaggerSearchResultLongVideoFilterComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchResultLongVideoFilterFragment fragment) {
    // The lambdas are evaluated only when the factory calls them; the model lambda creates a new
    // SearchResultLongVideoFilterModel over the repository manager and returns it through the
    // module. Each AppComponent getter is null-checked, so a null result throws
    // NullPointerException carrying that message.
    BaseFragment_MembersInjector.injectMPresenter(fragment, SearchResultLongVideoFilterPresenter_Factory.provideInstance(
        () -> module.provideSearchResultLongVideoFilterModel(new SearchResultLongVideoFilterModel(appComponent.repositoryManager())),
        module::provideSearchResultLongVideoFilterView,
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  public static final class Builder {
    private SearchResultLongVideoFilterModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder searchResultLongVideoFilterModule(SearchResultLongVideoFilterModule module) {
      // Throws NullPointerException immediately on null, leaving build to catch only a module
      // never passed in.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** Throws IllegalStateException if either input was never set. */
    public SearchResultLongVideoFilterComponent build() {
      // The module check runs first, so with both inputs unset the message names the module.
      if (module == null) {
        throw new IllegalStateException(SearchResultLongVideoFilterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchResultLongVideoFilterComponent(this);
    }
  }
}
