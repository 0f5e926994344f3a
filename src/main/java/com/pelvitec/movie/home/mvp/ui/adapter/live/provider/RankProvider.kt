/*
 * Binds the ranking header (view type 0) from an ActorRanking that holds two avatar lists, charm
 * and strength. The whole ll_rank block is removed when both lists are empty or null. Each
 * non-empty list shows its own row, loads up to three avatars into it and makes that row clickable
 * through the adapter's child click listener.
 */
package com.pelvitec.movie.home.mvp.ui.adapter.live.provider

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.live.bean.ActorRanking
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.mvp.ui.utils.PlayerTransform

class RankProvider : BaseItemProvider<MultiTypeItem, HLWBaseViewHolder>() {

    override fun layout(): Int = R.layout.item_home_live_rank

    override fun viewType(): Int = 0

    override fun convert(holder: HLWBaseViewHolder, data: MultiTypeItem?, position: Int) {
        (data?.data as ActorRanking?)?.let {
            holder.getView<View>(R.id.ll_rank).visibility =
                if (it.charmAvatarList.isNullOrEmpty() && it.strengthAvatarList.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // An empty or null list leaves that row's visibility, images and click handling as
            // they were.
            it.charmAvatarList?.takeIf { it -> it.isNotEmpty() }?.let { charmAvatarList ->
                setCharmAvatarList(holder, charmAvatarList)
                holder.addOnClickListener(R.id.ll_charm)
            }
            it.strengthAvatarList?.takeIf { it -> it.isNotEmpty() }?.let { strengthAvatarList ->
                setStrengthAvatarList(holder, strengthAvatarList)
                holder.addOnClickListener(R.id.ll_strength)
            }
        }
    }

    private fun setCharmAvatarList(holder: HLWBaseViewHolder, it: List<String>) {
        holder.getView<View>(R.id.rl_top_1).visibility = View.VISIBLE
        arrayOf<View>(
            holder.getView<ImageView>(R.id.iv_top_1),
            holder.getView<ImageView>(R.id.iv_top_2),
            holder.getView<ImageView>(R.id.iv_top_3)
        ).asList().let { imgViews -> loadImage(it, imgViews) }
    }

    private fun setStrengthAvatarList(holder: HLWBaseViewHolder, it: List<String>) {
        holder.getView<View>(R.id.rl_strength_1).visibility = View.VISIBLE
        arrayOf<View>(
            holder.getView<ImageView>(R.id.iv_strength_1),
            holder.getView<ImageView>(R.id.iv_strength_2),
            holder.getView<ImageView>(R.id.iv_strength_3)
        ).asList().let { imgViews -> loadImage(it, imgViews) }
    }


    private fun loadImage(urlList: List<String>, viewList: List<View>) {
        HImageConfig(mContext).apply {
            // Sets the small-avatar preset once, before any of the loads below use this config.
            this.providerSmallAvatar()
            // URLs pair with views by index. Because forEachIndexed is inline, the return exits
            // loadImage itself, so with five URLs only the first three load. When there are fewer
            // URLs than views, the extra views keep their current visibility.
            urlList.forEachIndexed { position, url ->
                if (position >= viewList.size) return
                val view = viewList[position]
                view.visibility = View.VISIBLE
                this.loadImg(view as ImageView, PlayerTransform.checkLiveUrl(url), true)
            }
        }
    }
}
