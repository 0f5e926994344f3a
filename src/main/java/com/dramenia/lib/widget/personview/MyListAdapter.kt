/*
 * Binds each MyListBean to a PersonalCenterNewView inside the item layout: the view is restyled,
 * the bean's imgUrl is loaded into its icon and its name becomes the label. Every bound item is
 * also forced to be 88dp tall.
 */
package com.dramenia.lib.widget.personview

import androidx.recyclerview.widget.GridLayoutManager
import com.dramenia.lib.R
import com.dramenia.lib.base.ThemeColors
import com.dramenia.lib.feedback.bean.MyListBean
import com.dramenia.lib.utils.DensityUtils
import com.dramenia.lib.widget.recyclerview.FBaseAdapter
import com.dramenia.lib.widget.recyclerview.FBaseViewHolder

class MyListAdapter : FBaseAdapter<MyListBean, FBaseViewHolder>(R.layout.item_my_list_fb) {
    override fun convert(holder: FBaseViewHolder, myListBean: MyListBean) {
        val personView = holder.getView(R.id.pcnw_item) as PersonalCenterNewView
        setFeedbackView(personView)
        holder.setImageUrl(personView.getImageView(), myListBean.imgUrl)
        personView.setText(myListBean.name)
    }

    /**
     * The cast needs a GridLayoutManager on the RecyclerView, as PersonalNewView sets up; the
     * height is written after the super binding so it applies to every bound item.
     */
    override fun onBindViewHolder(holder: FBaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val layoutParams =
            holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        layoutParams.height =
            DensityUtils.dp2px(
                mContext,
                88f
            )
    }

    fun setFeedbackView(view: PersonalCenterNewView) {
        view.setTextSize(14f)
        view.setTextColor(ThemeColors.Companion.getColorResId(R.attr.text_33))
        view.setMarginTop(
            DensityUtils.dp2px(
                mContext,
                6f
            ).toFloat()
        )
    }
}
