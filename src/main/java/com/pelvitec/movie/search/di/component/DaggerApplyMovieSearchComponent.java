/*
 * Builds the presenter for an ApplyMovieSearchActivity and stores it on the activity. The builder
 * needs the module and the AppComponent before build. Inject then creates a model on the
 * repository manager and passes it through the module's model provider. It takes the view from the
 * module, constructs the presenter from both and sets five base fields from the AppComponent. The
 * activity gets the presenter last. Module and AppComponent are kept for the component's lifetime
 * and reused by each inject.
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.search.di.module.ApplyMovieSearchModule;
import com.pelvitec.movie.search.mvp.model.ApplyMovieSearchModel;
import com.pelvitec.movie.search.mvp.presenter.ApplyMovieSearchPresenter;
import com.pelvitec.movie.search.mvp.ui.activity.ApplyMovieSearchActivity;

import dagger.internal.Preconditions;

/**
 * Wires one ApplyMovieSearchActivity's presenter from its module (the view) and an AppComponent; each inject
 * builds a fresh presenter and model.
 */
public final class DaggerApplyMovieSearchComponent implements ApplyMovieSearchComponent {
  private final AppComponent appComponent;

  /**
   * Supplies the view, and on each inject passes the new model through its provide method.
   */
  private final ApplyMovieSearchModule module;

  private DaggerApplyMovieSearchComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  /**
   * The builder's constructor is private, so this is the only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ApplyMovieSearchActivity target) {
    // The presenter has no @Inject constructor (and no factory): it is made here and its base
    // fields set as the factories do.
    ApplyMovieSearchPresenter presenter = new ApplyMovieSearchPresenter(
        module.provideApplyMovieSearchModel(new ApplyMovieSearchModel(appComponent.repositoryManager())), module.provideApplyMovieSearchView());
    // Set after construction, with the values exactly as the AppComponent returns them and no null
    // check.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(presenter, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(presenter, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(presenter, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(presenter, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(presenter, appComponent.repositoryManager());
    // Done last so the activity never sees a presenter without its base fields.
    BaseActivity_MembersInjector.injectMPresenter(target, presenter);
  }

  public static final class Builder {
    private ApplyMovieSearchModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder applyMovieSearchModule(ApplyMovieSearchModule module) {
      // Null throws NullPointerException at once; a second call replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** Throws IllegalStateException if either input was never set. */
    public ApplyMovieSearchComponent build() {
      // The module is checked before the AppComponent, so with neither set the exception names
      // ApplyMovieSearchModule.
      if (module == null) {
        throw new IllegalStateException(ApplyMovieSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplyMovieSearchComponent(this);
    }
  }
}
