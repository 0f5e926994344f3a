/*
 * Dagger component in activity scope that injects the fragment class UserMessageFrament, getting
 * shared objects from AppComponent and the UserMessageContract.View from its builder.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.contract.UserMessageContract;
import com.pelvitec.movie.user.mvp.ui.fragment.UserMessageFrament;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface UserMessageComponent {
        void inject(UserMessageFrament fragment);

        @Component.Builder
        interface Builder {
                /**
                 * Binds the view into the graph so that anything needing UserMessageContract.View
                 * receives this object; it must be set before build.
                 */
                @BindsInstance
                UserMessageComponent.Builder view(UserMessageContract.View view);

                UserMessageComponent.Builder appComponent(AppComponent appComponent);

                UserMessageComponent build();
        }
}
