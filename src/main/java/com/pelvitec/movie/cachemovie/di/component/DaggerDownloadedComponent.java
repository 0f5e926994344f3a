/*
 * Builds one DownloadedFragment's presenter in order: builder(), then view() and appComponent(),
 * then build(), and finally inject(fragment). The view and AppComponent are kept from the builder;
 * inject makes a presenter from the shared model and the view, then sets five base fields on it
 * from the AppComponent.
 */
package com.pelvitec.movie.cachemovie.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.cachemovie.mvp.contract.DownloadedContract;
import com.pelvitec.movie.cachemovie.mvp.model.DownloadedModel;
import com.pelvitec.movie.cachemovie.mvp.presenter.DownloadedPresenter;
import com.pelvitec.movie.cachemovie.mvp.ui.fragment.DownloadedFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one DownloadedFragment's presenter from a view and an AppComponent. The model is made once per
 * component instance; presenters are not.
 */
public final class DaggerDownloadedComponent implements DownloadedComponent {
  /**
   * Used when an AppComponent getter returns null; Preconditions.checkNotNull then throws
   * NullPointerException with this text.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final DownloadedContract.View view;

  private final Provider<DownloadedModel> modelProvider;

  private DaggerDownloadedComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
    // DoubleCheck wraps newModel so the first get() builds the model and every later get() returns
    // that same instance, even across threads; nothing is built at construction time.
    this.modelProvider = DoubleCheck.provider((Provider<DownloadedModel>) this::newModel);
  }

  public static DownloadedComponent.Builder builder() {
    return new Builder();
  }

  private DownloadedModel newModel() {
    // Runs at most once per component, through modelProvider, so the repository manager is read
    // just once for the model.
    return new DownloadedModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
  }

  private DownloadedPresenter getDownloadedPresenter() {
    // Every call makes a new presenter, though all of them share the one cached model.
    DownloadedPresenter instance = new DownloadedPresenter(modelProvider.get(), view);
    // These fields are set after construction, so the presenter's constructor cannot use them; a
    // null from any getter throws before the fragment gets a presenter.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    return instance;
  }

  @Override
  public void inject(DownloadedFragment fragment) {
    // Each inject call hands the fragment a freshly built presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getDownloadedPresenter());
  }

  private static final class Builder implements DownloadedComponent.Builder {
    private DownloadedContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(DownloadedContract.View view) {
      // A null view fails here at once with NullPointerException, not later in build().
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
    public DownloadedComponent build() {
      // AppComponent is checked before the view, so when both are missing the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DownloadedContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerDownloadedComponent(this);
    }
  }
}
