/*
 * Activity-scoped Dagger component whose only method injects dependencies into a VideoCutActivity.
 */
package com.pelvitec.movie.lvideo.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.lvideo.mvp.ui.activity.VideoCutActivity
import dagger.Component

@ActivityScope
@Component
interface VideoCutComponent {
    fun inject(activity: VideoCutActivity?)
}
