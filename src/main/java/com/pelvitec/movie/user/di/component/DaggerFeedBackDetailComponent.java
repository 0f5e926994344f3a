/*
 * Builds the object graph that gives a FeedBackDetailFragment its presenter. Builder takes an
 * AppComponent and a FeedBackDetailModule, build() checks both, and the constructor wraps them in
 * providers created by the module's factory classes. Each inject call creates a presenter from the
 * view and model providers plus app-wide services read from the AppComponent through null-checked
 * accessors. The model provider is memoized with DoubleCheck, so every presenter built by one
 * component instance shares one FeedBackDetailModel.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.FeedBackDetailModule;
import com.pelvitec.movie.user.di.module.FeedBackDetailModule_ProvideFeedBackDetailModelFactory;
import com.pelvitec.movie.user.di.module.FeedBackDetailModule_ProvideFeedBackDetailViewFactory;
import com.pelvitec.movie.user.mvp.contract.FeedBackDetailContract;
import com.pelvitec.movie.user.mvp.model.FeedBackDetailModel;
import com.pelvitec.movie.user.mvp.model.FeedBackDetailModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.FeedBackDetailPresenter;
import com.pelvitec.movie.user.mvp.presenter.FeedBackDetailPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.fragment.FeedBackDetailFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one FeedBackDetailFragment's presenter from a FeedBackDetailModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerFeedBackDetailComponent implements FeedBackDetailComponent {
  /**
   * Message for the NullPointerException thrown when an AppComponent accessor returns null, so the
   * error names the broken binding instead of surfacing later.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  /**
   * Supplies the view by way of the FeedBackDetailModule held by the builder.
   */
  private final Provider<FeedBackDetailContract.View> viewProvider;

  /**
   * Supplies the model through the module, wrapping the memoized FeedBackDetailModel provider.
   */
  private final Provider<FeedBackDetailContract.Model> modelProvider;

  private DaggerFeedBackDetailComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // The first get() constructs the model and caches it for this component; the three method
    // references postpone the AppComponent lookups until that moment, so nothing is read from the
    // AppComponent while constructing.
    Provider<FeedBackDetailModel> model = DoubleCheck.provider(FeedBackDetailModel_Factory.create(this::repositoryManager, this::gson, this::application));
    FeedBackDetailModule module = builder.feedBackDetailModule;
    this.viewProvider = FeedBackDetailModule_ProvideFeedBackDetailViewFactory.create(module);
    // The module's model factory receives the memoized provider, so the model it supplies draws on
    // the single cached FeedBackDetailModel instead of building a new one per presenter.
    this.modelProvider = FeedBackDetailModule_ProvideFeedBackDetailModelFactory.create(module, model);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each accessor asks the AppComponent anew on every call and turns a null result into
   * NullPointerException carrying NOT_NULL.
   */
  private IRepositoryManager repositoryManager() {
    return Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
  }

  private Gson gson() {
    return Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
  }

  private Application application() {
    return Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
  }

  private RxErrorHandler rxErrorHandler() {
    return Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
  }

  private ImageLoader imageLoader() {
    return Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
  }

  private AppManager appManager() {
    return Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
  }

  private FeedBackDetailPresenter getFeedBackDetailPresenter() {
    // A fresh presenter per call; the five AppComponent services are passed as providers, so they
    // are fetched and null-checked only if the factory asks for them.
    return FeedBackDetailPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  @Override
  public void inject(FeedBackDetailFragment fragment) {
    // Assigns the presenter through the base fragment's members injector; injecting the same
    // fragment again gives it another presenter over the same cached model.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getFeedBackDetailPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FeedBackDetailModule feedBackDetailModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException, which leaves build() to catch only a
      // setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder feedBackDetailModule(FeedBackDetailModule feedBackDetailModule) {
      this.feedBackDetailModule = Preconditions.checkNotNull(feedBackDetailModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerFeedBackDetailComponent build() {
      // AppComponent is validated first; when neither input was set the exception names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (feedBackDetailModule == null) {
        throw new IllegalStateException(FeedBackDetailModule.class.getCanonicalName() + " must be set");
      }
      // The constructor copies what it needs from this builder immediately, so setter calls made
      // on the builder later leave an already-built component unchanged.
      return new DaggerFeedBackDetailComponent(this);
    }
  }
}
