/*
 * Builds a fragment-scoped Dagger graph from the bindings AppComponent exposes plus the supplied
 * LongVideoContract.View, then fills LongVideoFragment's injected fields.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.LongVideoContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LongVideoFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface LongVideoComponent {
        void inject(LongVideoFragment fragment);

        @Component.Builder
        interface Builder {
                /**
                 * Makes the given view injectable wherever LongVideoContract.View is requested,
                 * and a null argument fails.
                 */
                @BindsInstance
                LongVideoComponent.Builder view(LongVideoContract.View view);

                LongVideoComponent.Builder appComponent(AppComponent appComponent);

                LongVideoComponent build();
        }
}
