/*
 * Builds the presenter for MySearchPromotionActivity and injects it into the activity. Its Builder
 * takes an AppComponent and a MySearchPromotionModule, and the view and the model both reach the
 * presenter through that module. The view provider calls the module's view method on each get. The
 * model provider feeds the one memoized MySearchPromotionModel into the module's model method on
 * each get. The remaining presenter services come from the AppComponent through null-checking
 * accessors. The class implements no component interface, so builder() and build() expose the
 * concrete types.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.MySearchPromotionModule;
import com.pelvitec.movie.user.mvp.contract.MySearchPromotionContract;
import com.pelvitec.movie.user.mvp.model.MySearchPromotionModel;
import com.pelvitec.movie.user.mvp.model.MySearchPromotionModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.MySearchPromotionPresenter;
import com.pelvitec.movie.user.mvp.presenter.MySearchPromotionPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.MySearchPromotionActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one MySearchPromotionActivity's presenter from a MySearchPromotionModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerMySearchPromotionComponent {
  /**
   * Message of the NullPointerException each accessor throws when the AppComponent hands back
   * null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<MySearchPromotionContract.View> viewProvider;

  private final Provider<MySearchPromotionContract.Model> modelProvider;

  private DaggerMySearchPromotionComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // The model and its AppComponent dependencies are resolved on the first get() only; later
    // calls return the same instance.
    Provider<MySearchPromotionModel> model = DoubleCheck.provider(MySearchPromotionModel_Factory.create(this::repositoryManager, this::gson, this::application));
    // Shared by the two providers below; non-null because build() checked it.
    MySearchPromotionModule module = builder.mySearchPromotionModule;
    // Method reference: the module is asked for the view each time, not once at construction.
    this.viewProvider = module::provideMySearchPromotionView;
    // The module method runs on every get() with the same memoized model; its return value is not
    // cached here.
    this.modelProvider = () -> module.provideMySearchPromotionModel(model.get());
  }

  /**
   * Exposes the concrete Builder, since there is no component interface for this class.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call goes back to the AppComponent and null-checks the result with NOT_NULL.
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

  private MySearchPromotionPresenter getMySearchPromotionPresenter() {
    // Called per inject(); the presenter sees the model and view only through the module-backed
    // providers.
    return MySearchPromotionPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(MySearchPromotionActivity activity) {
    // Each call sets the presenter obtained in that call, so repeat injections replace the
    // activity's presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, getMySearchPromotionPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MySearchPromotionModule mySearchPromotionModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder mySearchPromotionModule(MySearchPromotionModule mySearchPromotionModule) {
      // Refuses null at once, so build() finds null only for a setter never called; repeated calls
      // overwrite.
      this.mySearchPromotionModule = Preconditions.checkNotNull(mySearchPromotionModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerMySearchPromotionComponent build() {
      // AppComponent is tested before the module, which fixes the message when both are missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (mySearchPromotionModule == null) {
        throw new IllegalStateException(MySearchPromotionModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMySearchPromotionComponent(this);
    }
  }
}
