/*
 * Supplies a MakeMoneyActivity with its presenter. The Builder needs an AppComponent and a
 * MakeMoneyModule. The constructor builds a memoizing model provider from AppComponent lookups and
 * routes the view and the model through the module with a method reference and a lambda. inject()
 * gives these and more AppComponent services to MakeMoneyPresenter_Factory and sets the activity's
 * presenter.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.MakeMoneyModule;
import com.pelvitec.movie.user.mvp.contract.MakeMoneyContract;
import com.pelvitec.movie.user.mvp.model.MakeMoneyModel;
import com.pelvitec.movie.user.mvp.model.MakeMoneyModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.MakeMoneyPresenter;
import com.pelvitec.movie.user.mvp.presenter.MakeMoneyPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.MakeMoneyActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one MakeMoneyActivity's presenter from a MakeMoneyModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerMakeMoneyComponent {
  /**
   * Message for the NullPointerException thrown when AppComponent returns null from an accessor
   * below.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<MakeMoneyContract.View> viewProvider;

  private final Provider<MakeMoneyContract.Model> modelProvider;

  private DaggerMakeMoneyComponent(Builder builder) {
    // Assigned first, since the method references created next read it whenever they run.
    this.appComponent = builder.appComponent;
    // Memoized: the first get() creates the MakeMoneyModel, and every later get() on this
    // component returns it.
    Provider<MakeMoneyModel> model = DoubleCheck.provider(MakeMoneyModel_Factory.create(this::repositoryManager, this::gson, this::application));
    // Captured once, so the providers below keep this module even if the builder is changed later.
    MakeMoneyModule module = builder.makeMoneyModule;
    // Calls provideMakeMoneyView anew on each get(); nothing is cached here.
    this.viewProvider = module::provideMakeMoneyView;
    // provideMakeMoneyModel runs on each get(), always with the same memoized model as its
    // argument.
    this.modelProvider = () -> module.provideMakeMoneyModel(model.get());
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

  /**
   * application is used by both the model and the presenter; gson is used only by the model.
   */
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

  private MakeMoneyPresenter getMakeMoneyPresenter() {
    // Dependencies stay providers, so each AppComponent call and its null check happen when the
    // factory calls get().
    return MakeMoneyPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(MakeMoneyActivity activity) {
    // Assigns the presenter to the activity's mPresenter; calling inject again assigns another.
    BaseActivity_MembersInjector.injectMPresenter(activity, getMakeMoneyPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MakeMoneyModule makeMoneyModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder makeMoneyModule(MakeMoneyModule makeMoneyModule) {
      // Throws NullPointerException on null; a second call overwrites the first module.
      this.makeMoneyModule = Preconditions.checkNotNull(makeMoneyModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerMakeMoneyComponent build() {
      // AppComponent is checked before the module, so builder().build() fails naming
      // com.jess.arms.di.component.AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (makeMoneyModule == null) {
        throw new IllegalStateException(MakeMoneyModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMakeMoneyComponent(this);
    }
  }
}
