/*
 * Fragment-scoped Dagger component injecting GroupMoreFlowFragment, drawing on AppComponent and
 * GroupMoreFlowModule. Both the GroupMoreFlowContract.View and the AppComponent are handed to the
 * builder before build(), which otherwise throws IllegalStateException.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.home.di.module.GroupMoreFlowModule;
import com.pelvitec.movie.home.mvp.contract.GroupMoreFlowContract;
import com.pelvitec.movie.home.mvp.ui.fragment.GroupMoreFlowFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = GroupMoreFlowModule.class)
public interface GroupMoreFlowComponent {
    void inject(GroupMoreFlowFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the supplied view injectable as GroupMoreFlowContract.View within this component's
         * graph.
         */
        @BindsInstance
        Builder view(GroupMoreFlowContract.View view);

        Builder appComponent(AppComponent appComponent);

        GroupMoreFlowComponent build();
    }
}
