/*
 * Dagger component scoped with ActivityScope that injects ColumnFlowFragment from AppComponent
 * plus ColumnFlowModule. Callers supply the ColumnFlowContract.View and the AppComponent through
 * the builder; Dagger's build throws IllegalStateException if the required AppComponent dependency
 * is missing.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.home.di.module.ColumnFlowModule;
import com.pelvitec.movie.home.mvp.contract.ColumnFlowContract;
import com.pelvitec.movie.home.mvp.ui.fragment.ColumnFlowFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ColumnFlowModule.class)
public interface ColumnFlowComponent {
    void inject(ColumnFlowFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The given view instance becomes the ColumnFlowContract.View binding for everything this
         * component creates.
         */
        @BindsInstance
        Builder view(ColumnFlowContract.View view);

        Builder appComponent(AppComponent appComponent);

        ColumnFlowComponent build();
    }
}
