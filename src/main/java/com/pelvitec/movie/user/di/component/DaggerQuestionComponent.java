/*
 * Supplies a QuestionFragment with its presenter. The Builder takes an AppComponent and a
 * QuestionModule, and build() refuses to proceed without both. The constructor turns the module
 * into view and model providers. The model itself comes from a memoized factory fed by
 * AppComponent lookups. On inject, the presenter factory receives those providers together with
 * lazy references to the app's error handler, Application, image loader, app manager and
 * repository manager.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.QuestionModule;
import com.pelvitec.movie.user.mvp.contract.QuestionContract;
import com.pelvitec.movie.user.mvp.model.QuestionModel;
import com.pelvitec.movie.user.mvp.model.QuestionModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.QuestionPresenter;
import com.pelvitec.movie.user.mvp.presenter.QuestionPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.fragment.QuestionFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one QuestionFragment's presenter from a QuestionModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerQuestionComponent {
  /**
   * Text for the NullPointerException raised by checkNotNull in the six AppComponent lookups.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<QuestionContract.View> viewProvider;

  private final Provider<QuestionContract.Model> modelProvider;

  private DaggerQuestionComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // The first get() creates the QuestionModel and every further get() returns it. The
    // AppComponent is not consulted until then, because the factory receives method references.
    Provider<QuestionModel> model = DoubleCheck.provider(QuestionModel_Factory.create(this::repositoryManager, this::gson, this::application));
    QuestionModule module = builder.questionModule;
    // Delegates to the module on every get(), with no caching at this level.
    this.viewProvider = module::provideQuestionView;
    // Whatever provideQuestionModel does, its argument is always the one memoized QuestionModel of
    // this component.
    this.modelProvider = () -> module.provideQuestionModel(model.get());
  }

  public static Builder builder() {
    return new Builder();
  }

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

  private QuestionPresenter getQuestionPresenter() {
    // A null returned by any AppComponent accessor is detected only when the factory invokes the
    // matching reference, and is reported with NOT_NULL.
    return QuestionPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(QuestionFragment fragment) {
    // Assigns the presenter to the fragment's mPresenter field via the fragment members injector;
    // a second inject overwrites it.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getQuestionPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private QuestionModule questionModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Fails with NullPointerException right away on null; calling it again replaces the stored
      // component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder questionModule(QuestionModule questionModule) {
      this.questionModule = Preconditions.checkNotNull(questionModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerQuestionComponent build() {
      // Both inputs are required; AppComponent is tested before the module, so it is named first
      // when both are missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (questionModule == null) {
        throw new IllegalStateException(QuestionModule.class.getCanonicalName() + " must be set");
      }
      // Builder fields are read once in the constructor, so changing the builder afterwards has no
      // effect on the returned component.
      return new DaggerQuestionComponent(this);
    }
  }
}
