/*
 * Dagger component in activity scope that injects SystemActivity, using AppComponent for shared
 * objects and binding the SystemContract.View from its builder.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.contract.SystemContract;
import com.pelvitec.movie.user.mvp.ui.activity.SystemActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SystemComponent {
        void inject(SystemActivity activity);

        @Component.Builder
        interface Builder {
                @BindsInstance
                SystemComponent.Builder view(SystemContract.View view);

                /**
                 * Links the parent component whose accessors provide this graph's shared objects;
                 * build needs it to be set.
                 */
                SystemComponent.Builder appComponent(AppComponent appComponent);

                SystemComponent build();
        }
}
