/*
 * Builds ImgSearchResultFragment's presenter. Builder collects the screen's module and the
 * AppComponent. inject makes a model from appComponent's repository manager, Gson and application,
 * and wraps it with the module's view in a new presenter. It then fills the presenter's base
 * fields and sets it on the fragment. Each inject call makes a new presenter and model.
 */
package com.pelvitec.movie.imgsearch.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.imgsearch.di.module.ImgSearchResultModule_ProvideImgSearchResultModelFactory;
import com.pelvitec.movie.imgsearch.di.module.ImgSearchResultModule_ProvideImgSearchResultViewFactory;
import com.pelvitec.movie.imgsearch.di.module.ImgSearchResultModule;
import com.pelvitec.movie.imgsearch.mvp.model.ImgSearchResultModel_Factory;
import com.pelvitec.movie.imgsearch.mvp.presenter.ImgSearchResultPresenter;
import com.pelvitec.movie.imgsearch.mvp.ui.fragment.ImgSearchResultFragment;

import dagger.internal.Preconditions;

/**
 * Wires one ImgSearchResultFragment's presenter from its module (the view) and an AppComponent;
 * each inject builds a fresh presenter and model.
 */
public final class DaggerImgSearchResultComponent {
  /**
   * Both fields are non-null, because build refuses to create the component otherwise.
   */
  private final AppComponent appComponent;

  private final ImgSearchResultModule module;

  /**
   * Only Builder.build calls this, after checking that both inputs are set.
   */
  private DaggerImgSearchResultComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter's base fields are filled before the fragment gets it, so the fragment never
   * holds a presenter without its error handler, image loader or managers.
   */
  public void inject(ImgSearchResultFragment fragment) {
    ImgSearchResultPresenter presenter = new ImgSearchResultPresenter(
        ImgSearchResultModule_ProvideImgSearchResultModelFactory.proxyProvideImgSearchResultModel(module,
            ImgSearchResultModel_Factory.provideInstance(appComponent::repositoryManager, appComponent::gson, appComponent::application)),
        ImgSearchResultModule_ProvideImgSearchResultViewFactory.proxyProvideImgSearchResultView(module));
    HLWBasePresenter_MembersInjector.injectMErrorHandler(presenter, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(presenter, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(presenter, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(presenter, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(presenter, appComponent.repositoryManager());
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter);
  }

  public static final class Builder {
    private ImgSearchResultModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder imgSearchResultModule(ImgSearchResultModule module) {
      // checkNotNull throws NullPointerException at once on null, so a null module fails here
      // rather than in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** Throws IllegalStateException if either input was never set. */
    public DaggerImgSearchResultComponent build() {
      if (module == null) {
        throw new IllegalStateException(ImgSearchResultModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImgSearchResultComponent(this);
    }
  }
}
