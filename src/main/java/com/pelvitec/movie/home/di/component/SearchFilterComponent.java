/*
 * Fragment-scoped Dagger component injecting SearchFilterFragment from AppComponent plus
 * SearchFilterModule. Callers pass the SearchFilterContract.View and the AppComponent to the
 * builder, then call build(), which throws IllegalStateException if a required input was not set.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.home.di.module.SearchFilterModule;
import com.pelvitec.movie.home.mvp.contract.SearchFilterContract;
import com.pelvitec.movie.home.mvp.ui.fragment.SearchFilterFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SearchFilterModule.class)
public interface SearchFilterComponent {
    void inject(SearchFilterFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The passed view is bound as SearchFilterContract.View for all objects built by this
         * component.
         */
        @BindsInstance
        Builder view(SearchFilterContract.View view);

        Builder appComponent(AppComponent appComponent);

        SearchFilterComponent build();
    }
}
