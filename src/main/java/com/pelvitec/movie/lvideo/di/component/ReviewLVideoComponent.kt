/*
 * Activity-scoped Dagger component whose only method injects dependencies into a
 * ReviewLVideoActivity.
 */
package com.pelvitec.movie.lvideo.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.lvideo.mvp.ui.activity.ReviewLVideoActivity
import dagger.Component

@ActivityScope
@Component
interface ReviewLVideoComponent {
    fun inject(activity: ReviewLVideoActivity?)
}
