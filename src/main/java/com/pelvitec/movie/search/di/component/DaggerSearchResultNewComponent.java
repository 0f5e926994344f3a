/*
 * Gives a SearchResultNewFragment its presenter. Callers reach the Builder only through the
 * SearchResultNewComponent.Builder interface. It takes the view itself rather than a module, and
 * build needs both the view and the AppComponent. inject passes
 * SearchResultNewPresenter_Factory.provideInstance seven suppliers and stores the presenter
 * through BaseFragment_MembersInjector.injectMPresenter; the AppComponent suppliers call the
 * component only when they are invoked.
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.search.mvp.contract.SearchResultNewContract;
import com.pelvitec.movie.search.mvp.presenter.SearchResultNewPresenter_Factory;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchResultNewFragment;

import dagger.internal.Preconditions;

/**
 * Wires one SearchResultNewFragment's presenter from the bound view and an AppComponent; each inject builds a fresh
 * presenter (its contract's model has no calls, so none is made).
 */
public final class DaggerSearchResultNewComponent implements SearchResultNewComponent {
  private final AppComponent appComponent;

  private final SearchResultNewContract.View view;

  private DaggerSearchResultNewComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  /**
   * The declared return type is the interface, because the Builder class is private.
   */
  public static SearchResultNewComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchResultNewFragment fragment) {
    // The model supplier yields null, so the presenter is built with no model. The view supplier
    // returns the bound view, and each AppComponent supplier throws NullPointerException with its
    // message when the result is null.
    BaseFragment_MembersInjector.injectMPresenter(fragment, SearchResultNewPresenter_Factory.provideInstance(
        () -> null,
        () -> view,
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  private static final class Builder implements SearchResultNewComponent.Builder {
    private SearchResultNewContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SearchResultNewContract.View view) {
      // A null view throws NullPointerException here rather than waiting for build.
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
    public SearchResultNewComponent build() {
      // Here the AppComponent is checked first, so if both inputs are missing the message names it
      // rather than the view.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SearchResultNewContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchResultNewComponent(this);
    }
  }
}
