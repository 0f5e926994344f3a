/*
 * Activity-scoped Dagger component whose only method injects dependencies into a
 * ReviewLongVideoActivity.
 */
package com.pelvitec.movie.lvideo.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.lvideo.mvp.ui.activity.ReviewLongVideoActivity
import dagger.Component

@ActivityScope
@Component
interface ReviewLongVideoComponent {
    fun inject(activity: ReviewLongVideoActivity?)
}
