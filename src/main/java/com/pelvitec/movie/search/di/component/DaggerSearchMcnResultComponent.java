/*
 * Builds the presenter for a SearchMcnResultActivity via SearchMcnResultPresenter_Factory and
 * assigns it to the activity. Build requires the module and the AppComponent. Inject's model
 * supplier creates a SearchMcnResultModel on the repository manager and passes it through the
 * module. The view supplier asks the module for the view, and the other five read the AppComponent
 * with null checks. Module and AppComponent stay fixed for the component and are reused by each
 * inject.
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.search.di.module.SearchMcnResultModule;
import com.pelvitec.movie.search.mvp.model.SearchMcnResultModel;
import com.pelvitec.movie.search.mvp.presenter.SearchMcnResultPresenter_Factory;
import com.pelvitec.movie.search.mvp.ui.activity.SearchMcnResultActivity;

import dagger.internal.Preconditions;

/**
 * Wires one SearchMcnResultActivity's presenter from its module (the view) and an AppComponent; each inject
 * builds a fresh presenter and model.
 */
public final class DaggerSearchMcnResultComponent implements SearchMcnResultComponent {
  /**
   * Queried inside the suppliers, not when the component is built.
   */
  private final AppComponent appComponent;

  private final SearchMcnResultModule module;

  private DaggerSearchMcnResultComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  /**
   * The builder's constructor is private, so callers start here.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchMcnResultActivity target) {
    // No module or AppComponent call happens until a supplier is invoked. Each of the five
    // AppComponent suppliers throws NullPointerException with the given message when its value is
    // null.
    BaseActivity_MembersInjector.injectMPresenter(target, SearchMcnResultPresenter_Factory.provideInstance(
        () -> module.provideSearchMcnResultModel(new SearchMcnResultModel(appComponent.repositoryManager())),
        module::provideSearchMcnResultView,
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  public static final class Builder {
    private SearchMcnResultModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder searchMcnResultModule(SearchMcnResultModule module) {
      // Rejects null with NullPointerException immediately; calling again replaces the module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** Throws IllegalStateException if either input was never set. */
    public SearchMcnResultComponent build() {
      // The module is checked first, so a builder with nothing set reports SearchMcnResultModule.
      if (module == null) {
        throw new IllegalStateException(SearchMcnResultModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchMcnResultComponent(this);
    }
  }
}
