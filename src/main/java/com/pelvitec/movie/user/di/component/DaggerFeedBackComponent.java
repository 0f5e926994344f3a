/*
 * Builds the object graph that gives a FeedBackFragment its presenter. Builder collects an
 * AppComponent and a FeedBackModule, build() checks that both were set, and the constructor turns
 * them into view and model providers. Each inject call asks getFeedBackPresenter for a presenter,
 * which draws the view and model from the module-backed providers and the app-wide services from
 * the AppComponent accessors. The model provider is memoized by DoubleCheck, so all presenters
 * from one component share a single FeedBackModel.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.FeedBackModule;
import com.pelvitec.movie.user.di.module.FeedBackModule_ProvideFeedBackModelFactory;
import com.pelvitec.movie.user.di.module.FeedBackModule_ProvideFeedBackViewFactory;
import com.pelvitec.movie.user.mvp.contract.FeedBackContract;
import com.pelvitec.movie.user.mvp.model.FeedBackModel;
import com.pelvitec.movie.user.mvp.model.FeedBackModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.FeedBackPresenter;
import com.pelvitec.movie.user.mvp.presenter.FeedBackPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.fragment.FeedBackFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one FeedBackFragment's presenter from a FeedBackModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerFeedBackComponent implements FeedBackComponent {
  /**
   * Message for the NullPointerException that Preconditions.checkNotNull throws when an
   * AppComponent accessor returns null, so a broken app-level binding fails where it is first read
   * rather than later inside a presenter.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  /**
   * Obtains the view from the FeedBackModule given to the builder.
   */
  private final Provider<FeedBackContract.View> viewProvider;

  private final Provider<FeedBackContract.Model> modelProvider;

  private DaggerFeedBackComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck makes the first get() build a FeedBackModel and every later get() on this
    // component return that same instance. The method references defer reading the repository
    // manager, Gson and Application until that first get(), so construction itself never queries
    // the AppComponent.
    Provider<FeedBackModel> model = DoubleCheck.provider(FeedBackModel_Factory.create(this::repositoryManager, this::gson, this::application));
    FeedBackModule module = builder.feedBackModule;
    this.viewProvider = FeedBackModule_ProvideFeedBackViewFactory.create(module);
    // The module's model factory is handed the memoized provider rather than a fresh factory, so
    // any model it supplies draws on the one cached FeedBackModel.
    this.modelProvider = FeedBackModule_ProvideFeedBackModelFactory.create(module, model);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each accessor re-reads the AppComponent on every call and throws NullPointerException with
   * NOT_NULL if the result is null; none of them caches the value.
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

  private FeedBackPresenter getFeedBackPresenter() {
    // Passing method references rather than resolved values means the AppComponent services are
    // fetched and null-checked only when the factory asks for them.
    return FeedBackPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  @Override
  public void inject(FeedBackFragment fragment) {
    // Sets the fragment's presenter through the base fragment's members injector; a second inject
    // on the same fragment hands it a new presenter that still shares the cached model.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getFeedBackPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FeedBackModule feedBackModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException, so build() finds this field null only when
      // the setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder feedBackModule(FeedBackModule feedBackModule) {
      this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerFeedBackComponent build() {
      // AppComponent is checked first, so when both inputs are missing the exception names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (feedBackModule == null) {
        throw new IllegalStateException(FeedBackModule.class.getCanonicalName() + " must be set");
      }
      // The constructor copies the AppComponent and captures the module right away, so setter
      // calls made on this builder afterwards do not change a component already built.
      return new DaggerFeedBackComponent(this);
    }
  }
}
