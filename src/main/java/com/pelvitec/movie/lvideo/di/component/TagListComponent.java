/*
 * Creates the Dagger graph behind TagListFragment from AppComponent's bindings and a
 * TagListContract.View, then injects the fragment's fields.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.TagListContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.TagListFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface TagListComponent {
        void inject(TagListFragment fragment);

        @Component.Builder
        interface Builder {
                @BindsInstance
                TagListComponent.Builder view(TagListContract.View view);

                /**
                 * AppComponent is a component dependency, so from it only its provision methods,
                 * not its modules, reach this graph.
                 */
                TagListComponent.Builder appComponent(AppComponent appComponent);

                TagListComponent build();
        }
}
