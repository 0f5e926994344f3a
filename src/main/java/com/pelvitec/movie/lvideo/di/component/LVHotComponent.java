/*
 * Declares the Dagger component that injects an LVHotFragment, built from an AppComponent
 * dependency and a bound view.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.LVHotContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVHotFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface LVHotComponent {
        void inject(LVHotFragment fragment);

        @Component.Builder
        interface Builder {
                /**
                 * The view passed here is what this component supplies wherever LVHotContract.View
                 * is requested, and null is refused.
                 */
                @BindsInstance
                LVHotComponent.Builder view(LVHotContract.View view);

                LVHotComponent.Builder appComponent(AppComponent appComponent);

                LVHotComponent build();
        }
}
