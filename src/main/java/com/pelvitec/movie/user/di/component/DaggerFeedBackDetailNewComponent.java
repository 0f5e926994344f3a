/*
 * Builds the object graph that gives a FeedBackDetailNewActivity its presenter. Builder holds an
 * AppComponent and a FeedBackDetailNewModule, build() throws unless both are set, and the
 * constructor adapts the module into view and model providers with a method reference and a
 * lambda. Each inject call creates a presenter from those providers and from AppComponent services
 * fetched through null-checked accessors. A DoubleCheck-memoized FeedBackDetailNewModel is shared
 * by all presenters of one component instance.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.FeedBackDetailNewModule;
import com.pelvitec.movie.user.mvp.contract.FeedBackDetailNewContract;
import com.pelvitec.movie.user.mvp.model.FeedBackDetailNewModel;
import com.pelvitec.movie.user.mvp.model.FeedBackDetailNewModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.FeedBackDetailNewPresenter;
import com.pelvitec.movie.user.mvp.presenter.FeedBackDetailNewPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.FeedBackDetailNewActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one FeedBackDetailNewActivity's presenter from a FeedBackDetailNewModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerFeedBackDetailNewComponent {
  /**
   * Message carried by the NullPointerException thrown when an AppComponent accessor returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<FeedBackDetailNewContract.View> viewProvider;

  private final Provider<FeedBackDetailNewContract.Model> modelProvider;

  /**
   * Fields are set once here; appComponent is assigned first because the accessors behind every
   * provider read it.
   */
  private DaggerFeedBackDetailNewComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // Memoized: the first get() builds the model from repository manager, Gson and Application,
    // and later calls on this component return that cached instance. The AppComponent lookups
    // happen only at that first get().
    Provider<FeedBackDetailNewModel> model = DoubleCheck.provider(FeedBackDetailNewModel_Factory.create(this::repositoryManager, this::gson, this::application));
    FeedBackDetailNewModule module = builder.feedBackDetailNewModule;
    // The module instance is bound now, but its view method runs on each get(), once per presenter
    // built.
    this.viewProvider = module::provideFeedBackDetailNewView;
    // The module is asked for a model on every get(), and each time it is handed the same cached
    // FeedBackDetailNewModel.
    this.modelProvider = () -> module.provideFeedBackDetailNewModel(model.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Queries the AppComponent each call and throws NullPointerException with NOT_NULL on a null
   * result; no value is stored.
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

  private FeedBackDetailNewPresenter getFeedBackDetailNewPresenter() {
    // Returns a new presenter per call; AppComponent services are passed as providers, so each is
    // fetched and null-checked only when the factory asks for it.
    return FeedBackDetailNewPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(FeedBackDetailNewActivity activity) {
    // Puts the presenter into the activity via the base activity's members injector.
    BaseActivity_MembersInjector.injectMPresenter(activity, getFeedBackDetailNewPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FeedBackDetailNewModule feedBackDetailNewModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null is refused immediately with NullPointerException, so in build() a null field means
      // only that the setter was skipped.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder feedBackDetailNewModule(FeedBackDetailNewModule feedBackDetailNewModule) {
      this.feedBackDetailNewModule = Preconditions.checkNotNull(feedBackDetailNewModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerFeedBackDetailNewComponent build() {
      // AppComponent is checked before the module, so when both are missing the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (feedBackDetailNewModule == null) {
        throw new IllegalStateException(FeedBackDetailNewModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackDetailNewComponent(this);
    }
  }
}
