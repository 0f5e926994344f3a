/*
 * Declares the Dagger component that injects ModifyPasswordActivity. It carries ActivityScope and
 * takes framework objects from the AppComponent dependency.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.pay.mvp.contract.ModifyPasswordContract;
import com.pelvitec.movie.pay.mvp.ui.activity.ModifyPasswordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope component of ModifyPasswordActivity: its presenter from the view and the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ModifyPasswordComponent {
        void inject(ModifyPasswordActivity activity);

        @Component.Builder
        interface Builder {
                @BindsInstance
                ModifyPasswordComponent.Builder view(ModifyPasswordContract.View view);

                /**
                 * The dependency must be set before build(). Its exposed methods supply the shared
                 * framework parts.
                 */
                ModifyPasswordComponent.Builder appComponent(AppComponent appComponent);

                ModifyPasswordComponent build();
        }
}
