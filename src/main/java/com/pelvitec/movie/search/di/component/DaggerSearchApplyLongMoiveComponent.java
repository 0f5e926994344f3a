/*
 * Builds the presenter for a SearchApplyLongMoiveFragment through
 * SearchApplyLongMoivePresenter_Factory and stores it on the fragment. Build requires the module
 * and the AppComponent. Inject then hands the factory seven suppliers in this order: model, view,
 * error handler, application, image loader, app manager and repository manager. The model supplier
 * wraps a new SearchApplyLongMoiveModel through the module's provider, the view comes from the
 * module, and the other five read the AppComponent. The same module and AppComponent back each
 * inject call.
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.search.di.module.SearchApplyLongMoiveModule;
import com.pelvitec.movie.search.mvp.model.SearchApplyLongMoiveModel;
import com.pelvitec.movie.search.mvp.presenter.SearchApplyLongMoivePresenter_Factory;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchApplyLongMoiveFragment;

import dagger.internal.Preconditions;

/**
 * Wires one SearchApplyLongMoiveFragment's presenter from its module (the view) and an AppComponent; each inject
 * builds a fresh presenter and model.
 */
public final class DaggerSearchApplyLongMoiveComponent implements SearchApplyLongMoiveComponent {
  /**
   * Queried only inside the suppliers built in inject, not when the component is built.
   */
  private final AppComponent appComponent;

  private final SearchApplyLongMoiveModule module;

  private DaggerSearchApplyLongMoiveComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  /**
   * The only way to get a builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchApplyLongMoiveFragment target) {
    // The suppliers are lambdas, so nothing is read from the module or the AppComponent until a
    // supplier is invoked. Each of the last five throws NullPointerException with the given
    // message if the AppComponent returns null for that value.
    BaseFragment_MembersInjector.injectMPresenter(target, SearchApplyLongMoivePresenter_Factory.provideInstance(
        () -> module.provideSearchApplyLongMoiveModel(new SearchApplyLongMoiveModel(appComponent.repositoryManager())),
        module::provideSearchApplyLongMoiveView,
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  public static final class Builder {
    private SearchApplyLongMoiveModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder searchApplyLongMoiveModule(SearchApplyLongMoiveModule module) {
      // Rejects null at once with NullPointerException, so build's checks only catch a setter that
      // was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** Throws IllegalStateException if either input was never set. */
    public SearchApplyLongMoiveComponent build() {
      // The module check runs first, so if both inputs are missing its class name is the one in
      // the message.
      if (module == null) {
        throw new IllegalStateException(SearchApplyLongMoiveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchApplyLongMoiveComponent(this);
    }
  }
}
