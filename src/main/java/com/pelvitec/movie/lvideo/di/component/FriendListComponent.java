/*
 * Declares the Dagger component that injects a FriendListFragment, taking the AppComponent as a
 * dependency and the fragment's view as a bound instance.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.FriendListContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.FriendListFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface FriendListComponent {
        void inject(FriendListFragment fragment);

        @Component.Builder
        interface Builder {
                /**
                 * The given view becomes injectable as FriendListContract.View inside this
                 * component, and a null argument is rejected.
                 */
                @BindsInstance
                FriendListComponent.Builder view(FriendListContract.View view);

                FriendListComponent.Builder appComponent(AppComponent appComponent);

                FriendListComponent build();
        }
}
