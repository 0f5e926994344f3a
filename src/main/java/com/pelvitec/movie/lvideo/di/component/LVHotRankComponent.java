/*
 * Declares the Dagger component that injects an LVHotRankFragment from an AppComponent dependency
 * and the fragment's view.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.LVHotRankContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVHotRankFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface LVHotRankComponent {
        void inject(LVHotRankFragment fragment);

        @Component.Builder
        interface Builder {
                @BindsInstance
                LVHotRankComponent.Builder view(LVHotRankContract.View view);

                LVHotRankComponent.Builder appComponent(AppComponent appComponent);

                LVHotRankComponent build();
        }
}
