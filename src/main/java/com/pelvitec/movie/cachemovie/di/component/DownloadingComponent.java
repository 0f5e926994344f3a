/*
 * Dagger component that injects DownloadingFragment with fragment lifetime and draws shared
 * bindings from AppComponent. The fragment passes itself as DownloadingContract.View and also
 * passes the AppComponent to the builder, and build fails unless both were given.
 */
package com.pelvitec.movie.cachemovie.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.cachemovie.mvp.contract.DownloadingContract;
import com.pelvitec.movie.cachemovie.mvp.ui.fragment.DownloadingFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 正在下载
 *
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface DownloadingComponent {
    void inject(DownloadingFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        DownloadingComponent.Builder view(DownloadingContract.View view);

        DownloadingComponent.Builder appComponent(AppComponent appComponent);

        DownloadingComponent build();
    }
}
