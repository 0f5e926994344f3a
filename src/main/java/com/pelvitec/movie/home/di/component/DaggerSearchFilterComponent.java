/*
 * Builds SearchFilterPresenter instances for SearchFilterFragment from a SearchFilterContract.View
 * and the AppComponent, with no module. Callers see only the SearchFilterComponent.Builder
 * interface. Its private implementation collects both inputs, and build() refuses to run if either
 * is missing. The component passes the presenter factory providers for a shared memoized model,
 * the bound view and five AppComponent getters.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.home.mvp.contract.SearchFilterContract;
import com.pelvitec.movie.home.mvp.model.SearchFilterModel;
import com.pelvitec.movie.home.mvp.presenter.SearchFilterPresenter;
import com.pelvitec.movie.home.mvp.presenter.SearchFilterPresenter_Factory;
import com.pelvitec.movie.home.mvp.ui.fragment.SearchFilterFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one SearchFilterFragment's presenter from a view and an AppComponent. The model is made once per
 * component instance; presenters are not.
 */
public final class DaggerSearchFilterComponent implements SearchFilterComponent {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  /**
   * Bound straight from the builder, so the presenter's view provider returns this same object
   * every time.
   */
  private final SearchFilterContract.View view;

  private final Provider<SearchFilterModel> modelProvider;

  private DaggerSearchFilterComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
    this.modelProvider = DoubleCheck.provider((Provider<SearchFilterModel>) this::newModel);
  }

  /**
   * Returns the private Builder typed as the component's Builder interface, so callers can reach
   * only the interface's setters and build().
   */
  public static SearchFilterComponent.Builder builder() {
    return new Builder();
  }

  private SearchFilterModel newModel() {
    SearchFilterModel model = new SearchFilterModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    HBaseModel_MembersInjector.injectMGson(model, Preconditions.checkNotNull(appComponent.gson(), NOT_NULL));
    HBaseModel_MembersInjector.injectMApplication(model, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    return model;
  }

  private SearchFilterPresenter getSearchFilterPresenter() {
    // There are no module proxies here: the model comes straight from the memoizing provider and
    // the view from the field. Both are therefore the same objects for every presenter this
    // component makes.
    return SearchFilterPresenter_Factory.provideInstance(
        () -> modelProvider.get(),
        () -> view,
        appComponent::rxErrorHandler,
        appComponent::application,
        appComponent::imageLoader,
        appComponent::appManager,
        appComponent::repositoryManager);
  }

  @Override
  public void inject(SearchFilterFragment fragment) {
    // Each call injects a fresh presenter into the fragment.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getSearchFilterPresenter());
  }

  private static final class Builder implements SearchFilterComponent.Builder {
    private SearchFilterContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SearchFilterContract.View view) {
      // Null is rejected here with NullPointerException, so build() fails only for a setter that
      // was never called.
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
    public SearchFilterComponent build() {
      // The AppComponent is checked before the view, so if neither is set the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SearchFilterContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchFilterComponent(this);
    }
  }
}
