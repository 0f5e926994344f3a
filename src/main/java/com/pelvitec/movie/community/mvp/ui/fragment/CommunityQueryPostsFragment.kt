/*
 * Shows a list of queried posts in a CommunityPageView, reachable through the ARouter path below.
 * The "community_query_type" argument picks the setup. Type 1 hides user info and passes 3 to
 * initData, and any other value passes 4. refreshData reloads the list only for type 2, and
 * nothing happens at all without arguments.
 */
package com.pelvitec.movie.community.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityQueryPostsComponent
import com.pelvitec.movie.community.di.module.CommunityQueryPostsModule
import com.pelvitec.movie.community.mvp.contract.CommunityQueryPostsContract
import com.pelvitec.movie.community.mvp.presenter.CommunityQueryPostsPresenter
import com.pelvitec.movie.community.mvp.ui.widget.CommunityPageView

@Route(path = "/community/CommunityQueryPostsFragment")
class CommunityQueryPostsFragment : HLWBaseFragment<CommunityQueryPostsPresenter>(),
    CommunityQueryPostsContract.View {

    private lateinit var cpv_community_page_view: CommunityPageView

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCommunityQueryPostsComponent.builder()
            .appComponent(appComponent)
            .communityQueryPostsModule(CommunityQueryPostsModule(this))
            .build()
            .inject(this)
    }

    override fun useEnterNewPage(): Boolean {
        return true
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_community_query_posts, container, false)
    }

    override fun initWidget() {
        super.initWidget()
        // requireView() throws if this runs before the view exists, so it relies on being called
        // after initView has returned a view.
        cpv_community_page_view = requireView().findViewById(R.id.cpv_community_page_view)
        arguments?.let {
            val queryType = it.getInt("community_query_type", 0)
            // For example, type 1 calls showUserInfo(false) and then initData(args, 3). Type 2, or
            // a missing key that defaults to 0, calls only initData(args, 4).
            if (queryType == 1) {
                cpv_community_page_view.showUserInfo(false)
                cpv_community_page_view.initData(it, 3)
            } else {
                cpv_community_page_view.initData(it, 4)
            }
        }
    }

    override fun refreshData() {
        arguments?.let {
            val queryType = it.getInt("community_query_type", 0)
            // Types other than 2 ignore the refresh request, and the whole arguments bundle is
            // passed to the view unchanged.
            if (queryType == 2) {
                cpv_community_page_view.refreshData(it)
            }
        }
    }

    override fun setData(data: Any?) {
    }

    companion object
}
