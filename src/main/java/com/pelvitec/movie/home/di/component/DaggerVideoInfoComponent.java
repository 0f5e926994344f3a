/*
 * Builds VideoInfoPresenter instances for VideoInfoFragment from a bound VideoInfoContract.View
 * and the AppComponent, without a module. Callers use the VideoInfoComponent.Builder interface,
 * and its private implementation stores both inputs and checks them in build(). Presenter creation
 * is delegated to VideoInfoPresenter_Factory through providers for a memoized model, the bound
 * view and five AppComponent getters.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.home.mvp.contract.VideoInfoContract;
import com.pelvitec.movie.home.mvp.model.VideoInfoModel;
import com.pelvitec.movie.home.mvp.presenter.VideoInfoPresenter;
import com.pelvitec.movie.home.mvp.presenter.VideoInfoPresenter_Factory;
import com.pelvitec.movie.home.mvp.ui.fragment.VideoInfoFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one VideoInfoFragment's presenter from a view and an AppComponent. The model is made once per
 * component instance; presenters are not.
 */
public final class DaggerVideoInfoComponent implements VideoInfoComponent {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final VideoInfoContract.View view;

  /**
   * DoubleCheck memoizes newModel, so the first get() creates the VideoInfoModel and every later
   * presenter gets that same instance.
   */
  private final Provider<VideoInfoModel> modelProvider;

  private DaggerVideoInfoComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
    this.modelProvider = DoubleCheck.provider((Provider<VideoInfoModel>) this::newModel);
  }

  /**
   * Exposes the private Builder only through the component's Builder interface.
   */
  public static VideoInfoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The repository manager goes into the constructor. Gson and Application are added through
   * HBaseModel's members injector, and each passes checkNotNull first, so a null getter result
   * fails here with NOT_NULL's message.
   */
  private VideoInfoModel newModel() {
    VideoInfoModel model = new VideoInfoModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    HBaseModel_MembersInjector.injectMGson(model, Preconditions.checkNotNull(appComponent.gson(), NOT_NULL));
    HBaseModel_MembersInjector.injectMApplication(model, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    return model;
  }

  private VideoInfoPresenter getVideoInfoPresenter() {
    // The model and view lambdas return the shared model and the bound view. The AppComponent
    // method references defer each getter call until the factory calls get().
    return VideoInfoPresenter_Factory.provideInstance(
        () -> modelProvider.get(),
        () -> view,
        appComponent::rxErrorHandler,
        appComponent::application,
        appComponent::imageLoader,
        appComponent::appManager,
        appComponent::repositoryManager);
  }

  @Override
  public void inject(VideoInfoFragment fragment) {
    // A new presenter on every call, though the model and view inside it are shared.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getVideoInfoPresenter());
  }

  private static final class Builder implements VideoInfoComponent.Builder {
    private VideoInfoContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(VideoInfoContract.View view) {
      // Null is rejected with NullPointerException before it can reach build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    @Override
    public VideoInfoComponent build() {
      // The AppComponent is checked first, so if both inputs are missing the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(VideoInfoContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoInfoComponent(this);
    }
  }
}
