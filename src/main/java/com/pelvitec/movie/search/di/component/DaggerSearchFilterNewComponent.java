/*
 * Builds the presenter for a SearchFilterNewFragment with SearchFilterNewPresenter_Factory and
 * stores it on the fragment. Build needs the module and the AppComponent. On inject the model
 * supplier creates a SearchFilterNewModel on the repository manager and passes it through the
 * module's provideSearchFilterNewFragmentModel. The view comes from
 * provideSearchFilterNewFragmentView, and five base values come from the AppComponent under null
 * checks. The held module and AppComponent serve each inject.
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.search.di.module.SearchFilterNewModule;
import com.pelvitec.movie.search.mvp.model.SearchFilterNewModel;
import com.pelvitec.movie.search.mvp.presenter.SearchFilterNewPresenter_Factory;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchFilterNewFragment;

import dagger.internal.Preconditions;

/**
 * Wires one SearchFilterNewFragment's presenter from its module (the view) and an AppComponent; each inject
 * builds a fresh presenter and model.
 */
public final class DaggerSearchFilterNewComponent implements SearchFilterNewComponent {
  /**
   * Queried only inside the suppliers, each time inject runs.
   */
  private final AppComponent appComponent;

  private final SearchFilterNewModule module;

  private DaggerSearchFilterNewComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  /**
   * Only way to get a builder, as its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchFilterNewFragment target) {
    // The lambdas defer all module and AppComponent calls until a supplier is invoked. The last
    // five throw NullPointerException with the given message when the AppComponent returns null.
    // The order matches the factory: model, view, error handler, application, image loader, app
    // manager, repository manager.
    BaseFragment_MembersInjector.injectMPresenter(target, SearchFilterNewPresenter_Factory.provideInstance(
        () -> module.provideSearchFilterNewFragmentModel(new SearchFilterNewModel(appComponent.repositoryManager())),
        module::provideSearchFilterNewFragmentView,
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  public static final class Builder {
    private SearchFilterNewModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder searchFilterNewModule(SearchFilterNewModule module) {
      // Throws NullPointerException at once on null; a later call overwrites the module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** Throws IllegalStateException if either input was never set. */
    public SearchFilterNewComponent build() {
      // Checks the module before the AppComponent, so with both missing the message names
      // SearchFilterNewModule.
      if (module == null) {
        throw new IllegalStateException(SearchFilterNewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchFilterNewComponent(this);
    }
  }
}
