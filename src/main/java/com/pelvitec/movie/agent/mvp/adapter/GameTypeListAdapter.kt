/*
 * Binds games in the category grid to cards. Each card has a rounded cover, a name, an optional
 * tag badge and an online count. The card height is worked out once from the screen width and
 * cached in gameViewHeight, then reused for every later bind.
 */
package com.pelvitec.movie.agent.mvp.adapter

import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.common.use.util.ScreenUtils
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.agent.R
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.wallet.bean.Gamep

/**
 * description: 游戏大厅-游戏类型列表(魔法空间等)-Adapter
 *
 */
class GameTypeListAdapter : HLWBaseAdapter<Gamep, HLWBaseViewHolder>(R.layout.item_game_center_type_list) {
    /**
     * Tag badges are picked by tagsIcon used as a direct index into this list.
     */
    private val icons = listOf(
        R.mipmap.game_tag_3,R.mipmap.game_tag_1,R.mipmap.game_tag_2,R.mipmap.game_tag_4
    )
    /**
     * Zero means not yet computed; convert fills it on the first bind.
     */
    private var gameViewHeight = 0
    private fun getGameViewHeight(): Int {
        // Screen width minus two 16dp side margins and two 6dp gaps, halved for two columns.
        val itemWidth =
            (ScreenUtils.getScreenWidth()
                .toFloat() - ArmsUtils.dip2px(mContext, 16F) * 2 - ArmsUtils.dip2px(
                mContext,
                6F
            ) * 2) / 2
        // Height is three quarters of the width. Example: a 1080px screen at density 3 gives (1080
        // - 96 - 36) / 2 = 474, then 474 * 0.75 = 355.5, truncated to 355px.
        return (itemWidth * 0.75f).toInt()
    }

    override fun convert(holder: HLWBaseViewHolder?, t: Gamep?) {
        if (gameViewHeight == 0) gameViewHeight = getGameViewHeight()
        val cvIcon = holder?.getView<CardView>(R.id.cv_icon)
        // Applied on every bind, so recycled cards also get the cached height.
        cvIcon?.layoutParams?.height = gameViewHeight
        val hImageConfig = holder?.getmHImageConfig()
        hImageConfig?.providerPlaceholderPosterHorizontal()
        // Loads threeIconUrl, or an empty string when it is null, with a corner radius argument of
        // 10.
        hImageConfig?.loadRounderImage(
            holder!!.getView<ImageView>(R.id.cv_game_icon),
            t?.threeIconUrl ?: "",
            10
        )
        holder?.setText(R.id.tv_name, t?.gameName ?: "")
        val iconId = t?.tagsIcon
        // A tagsIcon of -1 or 0 hides the badge. Values 1 to 3 show game_tag_1, game_tag_2 or
        // game_tag_4 from the list above.
        if (iconId != -1 && iconId != 0) {
            holder?.setImageResource(R.id.iv_tags, icons[iconId ?:0])
            holder?.setVisible(R.id.iv_tags,true)
        } else {
            holder?.setVisible(R.id.iv_tags,false)
        }
        holder?.setText(R.id.tv_game_online_num, "${t?.onlineNum}")
    }
}
