/*
 * Fragment-scoped Dagger component that injects SearchHotFragment using SearchHotModule plus the
 * app-level AppComponent. Both builder inputs must be set before build().
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.search.di.module.SearchHotModule;
import com.pelvitec.movie.search.mvp.contract.SearchHotContract;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchHotFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SearchHotModule.class, dependencies = AppComponent.class)
public interface SearchHotComponent {
    void inject(SearchHotFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound directly, so anything in this component that needs
         * SearchHotContract.View receives it.
         */
        @BindsInstance
        Builder view(SearchHotContract.View view);

        Builder appComponent(AppComponent appComponent);

        SearchHotComponent build();
    }
}
