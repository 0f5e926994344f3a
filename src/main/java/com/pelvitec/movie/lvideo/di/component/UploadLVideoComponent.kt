/*
 * Activity-scoped Dagger component whose only method injects dependencies into an
 * UploadLVideoActivity.
 */
package com.pelvitec.movie.lvideo.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.lvideo.mvp.ui.activity.UploadLVideoActivity
import dagger.Component

@ActivityScope
@Component
interface UploadLVideoComponent {
    fun inject(activity: UploadLVideoActivity?)
}
