/*
 * Builds a ShareWebviewFragment's presenter by hand, in the shape of a Dagger component. The
 * builder takes the view and the AppComponent. inject then makes the model and presenter, fills
 * the presenter's base fields and gives the presenter to the fragment. Each inject call makes a
 * new model and presenter; nothing is kept between calls.
 */
package com.pelvitec.movie.share.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.share.mvp.contract.ShareWebviewContract;
import com.pelvitec.movie.share.mvp.model.ShareWebviewModel;
import com.pelvitec.movie.share.mvp.presenter.ShareWebviewPresenter;
import com.pelvitec.movie.share.mvp.ui.fragment.ShareWebviewFragment;

import dagger.internal.Preconditions;

/**
 * Wires a ShareWebviewFragment's presenter from its view and the AppComponent, in the style of
 * Dagger's generated components.
 */
public final class DaggerShareWebviewComponent implements ShareWebviewComponent {
  private final AppComponent appComponent;

  private final ShareWebviewContract.View view;

  private DaggerShareWebviewComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  public static ShareWebviewComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ShareWebviewFragment fragment) {
    // The model and the presenter's own field both use the AppComponent's repository manager.
    ShareWebviewPresenter presenter = new ShareWebviewPresenter(
        new ShareWebviewModel(appComponent.repositoryManager()), view);
    HLWBasePresenter_MembersInjector.injectMErrorHandler(presenter, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(presenter, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(presenter, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(presenter, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(presenter, appComponent.repositoryManager());
    // This is set last, so the fragment never receives a presenter whose base fields are still
    // unset.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter);
  }

  /**
   * The class is private, so callers reach it only through builder(), typed as the interface's
   * Builder.
   */
  private static final class Builder implements ShareWebviewComponent.Builder {
    private ShareWebviewContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ShareWebviewContract.View view) {
      // A null argument throws NullPointerException here at once. A value that is never set is
      // caught later, in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ShareWebviewComponent build() {
      // Both inputs are checked before the component is made, so inject can never run with either
      // of them null.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ShareWebviewContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareWebviewComponent(this);
    }
  }
}
