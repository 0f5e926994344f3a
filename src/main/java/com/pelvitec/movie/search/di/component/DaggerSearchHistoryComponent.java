/*
 * Builds the presenter for a SearchHistoryFragment via SearchHistoryPresenter_Factory and stores
 * it on the fragment. The builder needs the view and the AppComponent. Inject gives the factory a
 * supplier that creates a SearchHistoryModel on the repository manager directly, with no module in
 * between. It also passes the held view and five null-checked AppComponent values. Each inject
 * creates a new presenter, and the presenters share the same view.
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.search.mvp.contract.SearchHistoryContract;
import com.pelvitec.movie.search.mvp.model.SearchHistoryModel;
import com.pelvitec.movie.search.mvp.presenter.SearchHistoryPresenter_Factory;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchHistoryFragment;

import dagger.internal.Preconditions;

/**
 * Wires one SearchHistoryFragment's presenter from the bound view and an AppComponent; each inject builds a fresh
 * presenter and model.
 */
public final class DaggerSearchHistoryComponent implements SearchHistoryComponent {
  /**
   * Supplies the repository manager for the model and the five base values, read lazily in inject.
   */
  private final AppComponent appComponent;

  private final SearchHistoryContract.View view;

  private DaggerSearchHistoryComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  /**
   * Hands out the private builder under the interface type, exposing just the two setters and
   * build.
   */
  public static SearchHistoryComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchHistoryFragment fragment) {
    // Each call of the first supplier makes a new model. The five AppComponent suppliers throw
    // NullPointerException with the message shown if a value is null.
    BaseFragment_MembersInjector.injectMPresenter(fragment, SearchHistoryPresenter_Factory.provideInstance(
        () -> new SearchHistoryModel(appComponent.repositoryManager()),
        () -> view,
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Setters may be called in either order and repeated; the last value stands.
   */
  private static final class Builder implements SearchHistoryComponent.Builder {
    private SearchHistoryContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SearchHistoryContract.View view) {
      // A null view throws NullPointerException here, so build's check covers only a view that was
      // never passed.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** Throws IllegalStateException if either input was never set. */
    @Override
    public SearchHistoryComponent build() {
      // AppComponent is tested first; with neither input set the exception names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SearchHistoryContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchHistoryComponent(this);
    }
  }
}
