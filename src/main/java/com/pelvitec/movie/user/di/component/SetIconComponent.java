/*
 * Dagger component in activity scope that injects SetIconActivity; the builder binds the
 * SetIconContract.View and links the AppComponent dependency.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.contract.SetIconContract;
import com.pelvitec.movie.user.mvp.ui.activity.SetIconActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SetIconComponent {
        void inject(SetIconActivity activity);

        @Component.Builder
        interface Builder {
                /**
                 * Anything in this graph that asks for SetIconContract.View receives the object
                 * passed here, with no module needed.
                 */
                @BindsInstance
                SetIconComponent.Builder view(SetIconContract.View view);

                SetIconComponent.Builder appComponent(AppComponent appComponent);

                SetIconComponent build();
        }
}
