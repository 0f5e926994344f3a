/*
 * Dagger component in FragmentScope that injects MovieListFragment. Its builder binds the
 * MovieListContract.View instance and takes the AppComponent dependency, and both must be set
 * before build() succeeds.
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.actress.mvp.contract.MovieListContract;
import com.pelvitec.movie.actress.mvp.ui.fragment.MovieListFragment;

import dagger.BindsInstance;
import dagger.Component;

/*
 * desc:影片列表
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface MovieListComponent {
    void inject(MovieListFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MovieListComponent.Builder view(MovieListContract.View view);

        MovieListComponent.Builder appComponent(AppComponent appComponent);

        MovieListComponent build();
    }
}
