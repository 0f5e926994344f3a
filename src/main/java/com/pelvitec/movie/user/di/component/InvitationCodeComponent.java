/*
 * Dagger component in activity scope that injects InvitationCodeActivity; its builder takes the
 * InvitationCodeContract.View and the AppComponent it depends on.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.contract.InvitationCodeContract;
import com.pelvitec.movie.user.mvp.ui.activity.InvitationCodeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface InvitationCodeComponent {
        void inject(InvitationCodeActivity activity);

        @Component.Builder
        interface Builder {
                /**
                 * The bound view becomes available to anything in the graph that asks for
                 * InvitationCodeContract.View, such as a presenter built for this activity.
                 */
                @BindsInstance
                InvitationCodeComponent.Builder view(InvitationCodeContract.View view);

                InvitationCodeComponent.Builder appComponent(AppComponent appComponent);

                InvitationCodeComponent build();
        }
}
