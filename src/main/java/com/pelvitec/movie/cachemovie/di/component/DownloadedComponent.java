/*
 * Dagger component that injects DownloadedFragment with fragment lifetime, taking app-wide
 * bindings from AppComponent. Its builder needs the fragment's DownloadedContract.View as a bound
 * instance and the AppComponent, and build fails if either is left out.
 */
package com.pelvitec.movie.cachemovie.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.cachemovie.mvp.contract.DownloadedContract;
import com.pelvitec.movie.cachemovie.mvp.ui.fragment.DownloadedFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 已下载
 *
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface DownloadedComponent {
    void inject(DownloadedFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        DownloadedComponent.Builder view(DownloadedContract.View view);

        DownloadedComponent.Builder appComponent(AppComponent appComponent);

        DownloadedComponent build();
    }
}
