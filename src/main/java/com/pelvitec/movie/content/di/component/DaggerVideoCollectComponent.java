/*
 * Builds VideoCollectPresenter for VideoCollectFragment. The builder takes the fragment's view and
 * an AppComponent, and build refuses to go on without either. Each inject pairs the view with a
 * new VideoCollectModel on the AppComponent's repository manager. It then sets the presenter's
 * five base fields from the AppComponent and hands the presenter to the fragment.
 */
package com.pelvitec.movie.content.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.content.mvp.contract.VideoCollectContract;
import com.pelvitec.movie.content.mvp.presenter.VideoCollectPresenter;
import com.pelvitec.movie.content.mvp.ui.fragment.VideoCollectFragment;
import com.pelvitec.movie.content.mvp.model.VideoCollectModel;
import dagger.internal.Preconditions;

/**
 * Wires one VideoCollectFragment's presenter from a view and an AppComponent; each inject builds a fresh
 * presenter.
 */
public final class DaggerVideoCollectComponent implements VideoCollectComponent {
  private final AppComponent appComponent;

  private final VideoCollectContract.View view;

  private DaggerVideoCollectComponent(Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  public static VideoCollectComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(VideoCollectFragment fragment) {
    // A fragment injected twice gets two presenters, each with its own model.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getVideoCollectPresenter());
  }

  private VideoCollectPresenter getVideoCollectPresenter() {
    // The repository manager goes into the model as the AppComponent returns it; the checked call
    // below reads it again for the presenter's own field.
    VideoCollectPresenter instance = new VideoCollectPresenter(new VideoCollectModel(appComponent.repositoryManager()), view);
    // A null value from the AppComponent throws a NullPointerException with this message before
    // the fragment gets anything.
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

  private static final class Builder implements VideoCollectComponent.Builder {
    private VideoCollectContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(VideoCollectContract.View view) {
      // Null is refused at once with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VideoCollectComponent build() {
      // Either part missing throws IllegalStateException with its class name; AppComponent is
      // checked first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(VideoCollectContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoCollectComponent(this);
    }
  }
}
