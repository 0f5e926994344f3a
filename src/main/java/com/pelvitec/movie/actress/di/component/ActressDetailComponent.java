/*
 * Dagger component in FragmentScope that injects ActressDetailActivity, drawing shared objects
 * from the AppComponent it depends on.
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.actress.mvp.contract.ActressDetailContract;
import com.pelvitec.movie.actress.mvp.ui.activity.ActressDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @Description: 女优详情 component
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface ActressDetailComponent {
    void inject(ActressDetailActivity activity);
    /**
     * view() binds the ActressDetailContract.View instance into the graph. build() fails unless
     * both view() and appComponent() were called.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        ActressDetailComponent.Builder view(ActressDetailContract.View view);
        ActressDetailComponent.Builder appComponent(AppComponent appComponent);
        ActressDetailComponent build();
    }
}
