/*
 * Dagger component in FragmentScope that injects ActressCollectFragment without a dependency
 * component or a bound view.
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.actress.mvp.ui.fragment.ActressCollectFragment;

import dagger.Component;

/**
 * @Description: 女优收藏页 component
 */
@FragmentScope
@Component
public interface ActressCollectComponent {
    void inject(ActressCollectFragment activity);
}
