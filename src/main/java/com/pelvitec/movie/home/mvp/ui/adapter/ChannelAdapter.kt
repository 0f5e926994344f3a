/*
 * Binds channel items whose look depends on two values set from outside: type (1 or 2, per the
 * comment on type) and the edit flag. Neither setType nor setStatus refreshes the list, so callers
 * must notify the adapter after changing them. The label comes from the PlateColumnManager map
 * keyed by plateId, then plateName, then an empty string.
 */
package com.pelvitec.movie.home.mvp.ui.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.flyco.roundview.RoundRelativeLayout
import com.pelvitec.movie.commondata.entity.PlateColumnManager
import com.pelvitec.movie.commondata.entity.rep.PlateColumn
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.theme.HThemeCompat
import com.pelvitec.movie.home.R

class ChannelAdapter : HLWBaseAdapter<PlateColumn, HLWBaseViewHolder>(R.layout.item_channel) {

    private var isEdit = false
    /**
     * 1表示我的
     * 2为更多
     */
    private var type = 1

    /**
     * Fetched once when the adapter is built, not on each bind.
     */
    private var map = PlateColumnManager.getPlateMap()

    override fun convert(holder: HLWBaseViewHolder?, data: PlateColumn?) {
        val rlLayout = holder?.getView<RoundRelativeLayout>(R.id.rl_layout)
        // A type other than 1 or 2 skips every visibility change, so a recycled view keeps
        // whatever its last item showed.
        when (type) {
            1 -> {
                holder?.setVisible(R.id.rl_sub, isEdit)
                holder?.setVisible(R.id.rl_add, false)
                holder?.setVisible(R.id.tv_new, false)
                // Only in edit mode and only for items whose isPersonalityFlag is false does the
                // background become the theme's bg_color; every other case, including a null item,
                // uses public_white.
                rlLayout?.delegate?.backgroundColor =
                    ContextCompat.getColor(
                        mContext,
                        if (isEdit && data?.isPersonalityFlag == false) HThemeCompat.getThemeColorId(R.attr.bg_color) else R.color.public_white
                    )
                holder?.setVisible(R.id.rl_img, data?.isPersonalityFlag ?: false)
            }
            2 -> {
                holder?.setVisible(R.id.rl_sub, false)
                holder?.setVisible(R.id.rl_add, isEdit)
                holder?.setVisible(R.id.tv_new, data?.isNew ?: false)
                holder?.setVisible(R.id.rl_img, true)
            }
        }
        val id = data?.plateId
        var reduction = map[id]
        // Fallback order: a non-empty map value wins; otherwise a null item gives "", and a
        // non-null item has plateName assigned to reduction, replaced by "" if that name is null.
        if (TextUtils.isEmpty(reduction) && (data == null || data.plateName.also { reduction = it } == null)) {
            reduction = ""
        }
        holder?.setText(R.id.tv_reduction, reduction)
        // Registers the whole item as a child click target instead of setting a listener here.
        holder?.addOnClickListener(R.id.rl_layout)
    }

    fun setType(type: Int) {
        this.type = type
    }


    fun setStatus(isEdit: Boolean) {
        this.isEdit = isEdit
    }

    fun isEdit(): Boolean {
        return isEdit
    }

    companion object

}
