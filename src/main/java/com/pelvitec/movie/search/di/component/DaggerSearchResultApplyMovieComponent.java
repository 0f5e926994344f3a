/*
 * Gives a SearchResultApplyMovieFragment its presenter. The Builder collects the module and the
 * AppComponent, and build stops unless both are set. inject then hands
 * SearchResultApplyMoviePresenter_Factory.provideInstance seven suppliers (the model, the view and
 * five AppComponent services), and stores the presenter through
 * BaseFragment_MembersInjector.injectMPresenter. Each supplier is a lambda over the two fields, so
 * no AppComponent method runs until the factory calls that supplier.
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.search.di.module.SearchResultApplyMovieModule;
import com.pelvitec.movie.search.mvp.model.SearchResultApplyMovieModel;
import com.pelvitec.movie.search.mvp.presenter.SearchResultApplyMoviePresenter_Factory;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchResultApplyMovieFragment;

import dagger.internal.Preconditions;

/**
 * Wires one SearchResultApplyMovieFragment's presenter from its module (the view) and an AppComponent; each inject
 * builds a fresh presenter and model.
 */
public final class DaggerSearchResultApplyMovieComponent implements SearchResultApplyMovieComponent {
  private final AppComponent appComponent;

  private final SearchResultApplyMovieModule module;

  /**
   * Both fields are non-null here, because build checks them before it calls this.
   */
  private DaggerSearchResultApplyMovieComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchResultApplyMovieFragment target) {
    // The model supplier makes a new SearchResultApplyMovieModel on the repository manager and
    // lets the module return it. Each of the other AppComponent suppliers throws
    // NullPointerException, with the given message, if the component returns null.
    BaseFragment_MembersInjector.injectMPresenter(target, SearchResultApplyMoviePresenter_Factory.provideInstance(
        () -> module.provideSearchResultApplyMovieModel(new SearchResultApplyMovieModel(appComponent.repositoryManager())),
        module::provideSearchResultApplyMovieView,
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  public static final class Builder {
    private SearchResultApplyMovieModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder searchResultApplyMovieModule(SearchResultApplyMovieModule module) {
      // A null argument throws NullPointerException here at once, so build's checks only catch an
      // input that was never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** Throws IllegalStateException if either input was never set. */
    public SearchResultApplyMovieComponent build() {
      // The module is checked first, so if both inputs are missing the message names the module.
      if (module == null) {
        throw new IllegalStateException(SearchResultApplyMovieModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchResultApplyMovieComponent(this);
    }
  }
}
