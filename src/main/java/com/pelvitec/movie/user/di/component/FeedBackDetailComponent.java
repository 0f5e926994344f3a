/*
 * Dagger component in activity scope whose one method injects the fields of
 * FeedBackDetailFragment, with no modules declared.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.ui.fragment.FeedBackDetailFragment;

import dagger.Component;

/**
 * @describe 反馈详情
 */
@ActivityScope
@Component
public interface FeedBackDetailComponent {
        void inject(FeedBackDetailFragment fragment);
}
