/*
 * Activity-scoped Dagger component whose single inject method supplies dependencies to
 * AgentIncomeActivity.
 */
package com.pelvitec.movie.agent.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.agent.mvp.ui.activity.AgentIncomeActivity

import dagger.Component

@ActivityScope
@Component
interface AgentIncomeComponent {
    fun inject(activity: AgentIncomeActivity)
}
