/*
 * Dagger component scoped per activity whose inject method fills the dependencies of an
 * UploadRechargeRecordActivity.
 */
package com.pelvitec.movie.pay.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.pay.mvp.ui.activity.UploadRechargeRecordActivity

import dagger.Component

@ActivityScope
@Component
interface UploadRechargeRecordComponent {
    fun inject(activity: UploadRechargeRecordActivity)
}
