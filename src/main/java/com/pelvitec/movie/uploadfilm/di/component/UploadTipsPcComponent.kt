/*
 * Dagger component, scoped to one activity, that injects dependencies into UploadTipsPcActivity.
 */
package com.pelvitec.movie.uploadfilm.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.uploadfilm.mvp.ui.activity.UploadTipsPcActivity

import dagger.Component

@ActivityScope
@Component
interface UploadTipsPcComponent {
    fun inject(activity: UploadTipsPcActivity)
}
