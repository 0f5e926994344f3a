/*
 * Declares the Dagger component that injects ModifyPayPasswordActivity. It is ActivityScope-bound
 * and reads framework objects from the AppComponent it depends on.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.pay.mvp.contract.ModifyPayPasswordContract;
import com.pelvitec.movie.pay.mvp.ui.activity.ModifyPayPasswordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope component of ModifyPayPasswordActivity: its presenter from the view and the AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ModifyPayPasswordComponent {
        void inject(ModifyPayPasswordActivity activity);

        @Component.Builder
        interface Builder {
                /**
                 * Binds the caller's view instance directly into the graph, so the presenter
                 * receives this object and no module has to provide it.
                 */
                @BindsInstance
                ModifyPayPasswordComponent.Builder view(ModifyPayPasswordContract.View view);

                /**
                 * Parent component whose exposed methods feed the presenter's framework
                 * dependencies.
                 */
                ModifyPayPasswordComponent.Builder appComponent(AppComponent appComponent);

                ModifyPayPasswordComponent build();
        }
}
