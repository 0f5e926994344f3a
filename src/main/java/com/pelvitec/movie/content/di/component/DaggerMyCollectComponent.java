/*
 * Builds MyCollectPresenter for MyCollectFragment. A builder collects the fragment's view and the
 * AppComponent, and build checks that both are there. Each inject makes a presenter from the view,
 * sets its error handler, application, image loader, app manager and repository manager from the
 * AppComponent, and hands it to the fragment. No model is given to the presenter here.
 */
package com.pelvitec.movie.content.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.content.mvp.contract.MyCollectContract;
import com.pelvitec.movie.content.mvp.presenter.MyCollectPresenter;
import com.pelvitec.movie.content.mvp.ui.fragment.MyCollectFragment;

import dagger.internal.Preconditions;

/**
 * Wires one MyCollectFragment's presenter from a view and an AppComponent; each inject builds a fresh
 * presenter.
 */
public final class DaggerMyCollectComponent implements MyCollectComponent {
  private final AppComponent appComponent;

  private final MyCollectContract.View view;

  private DaggerMyCollectComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static MyCollectComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyCollectFragment fragment) {
    // The fragment receives the presenter only after all five fields are set.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getMyCollectPresenter());
  }

  private MyCollectPresenter getMyCollectPresenter() {
    // The view given to the builder goes to every presenter built here.
    MyCollectPresenter instance = new MyCollectPresenter(view);
    // Each value from the AppComponent is checked; a null one throws a NullPointerException with
    // this message, and the presenter is never handed over.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance,
        Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    HLWBasePresenter_MembersInjector.injectMApplication(instance,
        Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance,
        Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    HLWBasePresenter_MembersInjector.injectMAppManager(instance,
        Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance,
        Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements MyCollectComponent.Builder {
    private MyCollectContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(MyCollectContract.View view) {
      // A null view fails here at once rather than at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyCollectComponent build() {
      // A builder missing either part throws IllegalStateException naming it; AppComponent is
      // checked first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MyCollectContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCollectComponent(this);
    }
  }
}
