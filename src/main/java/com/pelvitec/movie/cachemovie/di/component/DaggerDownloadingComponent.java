/*
 * Builds one DownloadingFragment's presenter by passing DownloadingPresenter_Factory seven
 * providers: the cached model, the view, then five AppComponent objects. Call builder(), then
 * view() and appComponent(), then build(), and only then inject(fragment). Every inject call makes
 * a new presenter.
 */
package com.pelvitec.movie.cachemovie.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.cachemovie.mvp.contract.DownloadingContract;
import com.pelvitec.movie.cachemovie.mvp.model.DownloadingModel;
import com.pelvitec.movie.cachemovie.mvp.presenter.DownloadingPresenter;
import com.pelvitec.movie.cachemovie.mvp.presenter.DownloadingPresenter_Factory;
import com.pelvitec.movie.cachemovie.mvp.ui.fragment.DownloadingFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one DownloadingFragment's presenter from a view and an AppComponent. The model is made once per
 * component instance; presenters are not.
 */
public final class DaggerDownloadingComponent implements DownloadingComponent {
  /**
   * Used when an AppComponent getter returns null; Preconditions.checkNotNull then throws
   * NullPointerException with this text.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final DownloadingContract.View view;

  private final Provider<DownloadingModel> modelProvider;

  private DaggerDownloadingComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
    // DoubleCheck makes newModel run on the first get() only; later gets, from any thread, return
    // that same model.
    this.modelProvider = DoubleCheck.provider((Provider<DownloadingModel>) this::newModel);
  }

  public static DownloadingComponent.Builder builder() {
    return new Builder();
  }

  private DownloadingModel newModel() {
    // Reached only through modelProvider, so the repository manager is read once per component for
    // the model.
    return new DownloadingModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
  }

  private DownloadingPresenter getDownloadingPresenter() {
    // Each lambda defers its AppComponent call and null check until the factory calls get() on it,
    // so a null getter result surfaces during inject, not at build(); modelProvider::get still
    // yields the one shared model.
    return DownloadingPresenter_Factory.provideInstance(
        modelProvider::get,
        () -> view,
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
  }

  @Override
  public void inject(DownloadingFragment fragment) {
    // Each inject replaces the fragment's presenter with a new one.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getDownloadingPresenter());
  }

  private static final class Builder implements DownloadingComponent.Builder {
    private DownloadingContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(DownloadingContract.View view) {
      // A null view fails here at once with NullPointerException rather than in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either input was never set.
     */
    @Override
    public DownloadingComponent build() {
      // AppComponent is checked first, so with both inputs missing the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DownloadingContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerDownloadingComponent(this);
    }
  }
}
