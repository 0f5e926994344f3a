/*
 * Fragment-scoped Dagger component that fills SearchHistoryFragment's injected fields from
 * SearchHistoryModule and AppComponent. The builder requires the contract view and the
 * AppComponent before build().
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.search.di.module.SearchHistoryModule;
import com.pelvitec.movie.search.mvp.contract.SearchHistoryContract;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchHistoryFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SearchHistoryModule.class, dependencies = AppComponent.class)
public interface SearchHistoryComponent {
    void inject(SearchHistoryFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The supplied view becomes the SearchHistoryContract.View binding for everything this
         * component creates.
         */
        @BindsInstance
        Builder view(SearchHistoryContract.View view);

        Builder appComponent(AppComponent appComponent);

        SearchHistoryComponent build();
    }
}
