/*
 * Presenter for a four-tab page of `OneDollarDatingFragment`s. `init` builds the fragments first,
 * then hands them to the view together with four titles in matching order.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.contract.MyInvestContract
import com.pelvitec.movie.community.mvp.ui.fragment.OneDollarDatingFragment

@ActivityScope
class MyInvestPresenter(model: MyInvestContract.Model, rootView: MyInvestContract.View)
    : HLWBasePresenter<MyInvestContract.Model, MyInvestContract.View>(model, rootView) {
    /**
     * Indexed by each value of `status`, so status 0 gets type 2 and statuses 1 to 3 get type 3.
     */
    private val types = listOf(2, 3, 3, 3)
    /**
     * One fragment is made per entry, and the entry is passed as "DATA".
     */
    private val status = listOf(0, 1, 2, 3)
    private val fragments = mutableListOf<Fragment>()

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        initFragment()
        mRootView.initViewPager(
            fragments, listOf(
                mRootView.hActivity.getString(R.string.common_in_progressing),
                mRootView.hActivity.getString(R.string.common_end),
                mRootView.hActivity.getString(R.string.common_reward),
                mRootView.hActivity.getString(R.string.common_refund)
            )
        )
    }

    private fun initFragment() {
        status.forEach {
            fragments.add(OneDollarDatingFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", types[it])
                    putInt("DATA", it)
                    // Every fragment here receives "from" = 2.
                    putInt("from", 2)
                }
            })
        }
    }
}
