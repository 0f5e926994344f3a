/*
 * Dagger component in activity scope that injects MessageActivity; the builder binds the
 * MessageContract.View and links the AppComponent dependency.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.contract.MessageContract;
import com.pelvitec.movie.user.mvp.ui.activity.MessageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface MessageComponent {
        void inject(MessageActivity activity);

        @Component.Builder
        interface Builder {
                /**
                 * Binding the view as an instance lets anything needing MessageContract.View
                 * receive the activity's own object without a module.
                 */
                @BindsInstance
                MessageComponent.Builder view(MessageContract.View view);

                MessageComponent.Builder appComponent(AppComponent appComponent);

                MessageComponent build();
        }
}
