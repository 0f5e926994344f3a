/*
 * Provides the presenter for QuestionDetailActivity. A Builder must receive an AppComponent and a
 * QuestionDetailModule before build() succeeds. The constructor creates a lazily built, once-only
 * model and exposes it, together with the module's view, as providers. inject() asks the presenter
 * factory for an instance using those providers and on-demand lookups of app-wide services, then
 * places it on the activity.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.QuestionDetailModule;
import com.pelvitec.movie.user.mvp.contract.QuestionDetailContract;
import com.pelvitec.movie.user.mvp.model.QuestionDetailModel;
import com.pelvitec.movie.user.mvp.model.QuestionDetailModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.QuestionDetailPresenter;
import com.pelvitec.movie.user.mvp.presenter.QuestionDetailPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.QuestionDetailActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one QuestionDetailActivity's presenter from a QuestionDetailModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerQuestionDetailComponent {
  /**
   * NullPointerException message used when an AppComponent accessor yields null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<QuestionDetailContract.View> viewProvider;

  private final Provider<QuestionDetailContract.Model> modelProvider;

  private DaggerQuestionDetailComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck ensures QuestionDetailModel is created once, on the first get(), with its
    // repository manager, Gson and Application fetched from AppComponent only at that point.
    Provider<QuestionDetailModel> model = DoubleCheck.provider(QuestionDetailModel_Factory.create(this::repositoryManager, this::gson, this::application));
    QuestionDetailModule module = builder.questionDetailModule;
    // Each get() re-enters the module rather than returning a stored view.
    this.viewProvider = module::provideQuestionDetailView;
    // Repeated get() calls may run the module method again, but the model argument is always the
    // same memoized instance.
    this.modelProvider = () -> module.provideQuestionDetailModel(model.get());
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

  private QuestionDetailPresenter getQuestionDetailPresenter() {
    // The providers are passed as-is, and the services as references, so nothing is fetched from
    // AppComponent until the factory asks for it.
    return QuestionDetailPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(QuestionDetailActivity activity) {
    // Writes the presenter into the activity's mPresenter through the activity members injector; a
    // later inject replaces it.
    BaseActivity_MembersInjector.injectMPresenter(activity, getQuestionDetailPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private QuestionDetailModule questionDetailModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null throws immediately. The last non-null value supplied is the one build() uses.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder questionDetailModule(QuestionDetailModule questionDetailModule) {
      this.questionDetailModule = Preconditions.checkNotNull(questionDetailModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerQuestionDetailComponent build() {
      // AppComponent is validated before the module, which fixes which name the exception carries
      // when both are unset.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (questionDetailModule == null) {
        throw new IllegalStateException(QuestionDetailModule.class.getCanonicalName() + " must be set");
      }
      // The new component reads the builder only during construction. Later builds from the same
      // builder create separate models.
      return new DaggerQuestionDetailComponent(this);
    }
  }
}
