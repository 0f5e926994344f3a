/*
 * Dagger component in activity scope whose one method injects FeedBackFragment, a fragment, with
 * no modules declared.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.ui.fragment.FeedBackFragment;

import dagger.Component;

/**
 * @describe 反馈
 */
@ActivityScope
@Component
public interface FeedBackComponent {
        void inject(FeedBackFragment fragment);
}
