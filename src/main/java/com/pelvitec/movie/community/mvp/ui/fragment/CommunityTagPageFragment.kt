/*
 * Shows the posts for one tag in a CommunityPageView. newInstance packs tag_id and tag_type into
 * the arguments, and initWidget passes that bundle to initData with the value 1, unlike the 3 and
 * 4 used by the query fragment. Without arguments the list is never initialised.
 */
package com.pelvitec.movie.community.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerCommunityTagPageComponent
import com.pelvitec.movie.community.di.module.CommunityTagPageModule
import com.pelvitec.movie.community.mvp.contract.CommunityTagPageContract
import com.pelvitec.movie.community.mvp.presenter.CommunityTagPagePresenter
import com.pelvitec.movie.community.mvp.ui.widget.CommunityPageView

class CommunityTagPageFragment : HLWBaseFragment<CommunityTagPagePresenter>(),
    CommunityTagPageContract.View {

    private lateinit var cpv_community_tag_page_view: CommunityPageView

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCommunityTagPageComponent.builder()
            .appComponent(appComponent)
            .communityTagPageModule(CommunityTagPageModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_community_tag_page, container, false)
    }

    override fun initWidget() {
        super.initWidget()
        // The lookup happens after super.initWidget() so the base class has finished its setup
        // before the list view is used.
        cpv_community_tag_page_view = findViewById(R.id.cpv_community_tag_page_view)
        arguments?.let {
            cpv_community_tag_page_view.initData(it, 1)
        }
    }

    override fun setData(data: Any?) {
    }

    companion object {
        /**
         * Both values are stored as ints. For example, newInstance(12, 2) yields a bundle with
         * tag_id 12 and tag_type 2, which initData later receives whole.
         */
        fun newInstance(tagId: Int, tagType: Int): CommunityTagPageFragment {
            val tagFragment = CommunityTagPageFragment()
            val bundle = Bundle()
            bundle.putInt("tag_id", tagId)
            bundle.putInt("tag_type", tagType)
            tagFragment.arguments = bundle
            return tagFragment
        }
    }
}
