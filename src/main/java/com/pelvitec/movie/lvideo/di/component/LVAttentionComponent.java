/*
 * Declares the Dagger component that injects an LVAttentionFragment, using the AppComponent as a
 * dependency and the view given to the builder.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.LVAttentionContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVAttentionFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface LVAttentionComponent {
        void inject(LVAttentionFragment fragment);

        @Component.Builder
        interface Builder {
                @BindsInstance
                LVAttentionComponent.Builder view(LVAttentionContract.View view);

                LVAttentionComponent.Builder appComponent(AppComponent appComponent);

                LVAttentionComponent build();
        }
}
