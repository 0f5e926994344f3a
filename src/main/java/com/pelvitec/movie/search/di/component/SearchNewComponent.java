/*
 * Fragment-scoped Dagger component that injects SearchNewFragment from SearchNewModule and
 * AppComponent. Its builder needs the contract view and the AppComponent before build().
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.search.di.module.SearchNewModule;
import com.pelvitec.movie.search.mvp.contract.SearchNewContract;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchNewFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SearchNewModule.class, dependencies = AppComponent.class)
public interface SearchNewComponent {
    void inject(SearchNewFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The given view becomes the SearchNewContract.View binding inside this component.
         */
        @BindsInstance
        Builder view(SearchNewContract.View view);

        Builder appComponent(AppComponent appComponent);

        SearchNewComponent build();
    }
}
