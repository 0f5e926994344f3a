/*
 * Dagger component in activity scope that injects LoginRegisterActivity, using AppComponent for
 * shared objects and binding the LoginRegisterContract.View from its builder.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.contract.LoginRegisterContract;
import com.pelvitec.movie.user.mvp.ui.activity.LoginRegisterActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface LoginRegisterComponent {
    void inject(LoginRegisterActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LoginRegisterComponent.Builder view(LoginRegisterContract.View view);

        /**
         * Supplies the parent component whose exposed accessors satisfy this graph's shared
         * dependencies; build needs it to be set.
         */
        LoginRegisterComponent.Builder appComponent(AppComponent appComponent);

        LoginRegisterComponent build();
    }
}
