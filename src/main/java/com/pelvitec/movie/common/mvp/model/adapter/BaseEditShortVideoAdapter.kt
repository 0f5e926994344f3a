/*
 * Binds short-video history items into list rows that switch between a normal mode and an edit
 * mode, both driven by an HEditHelper. The helper has to be set through sethEditHelper before any
 * row is bound, because convert reads its isEdit flag unguarded. The helper gets the selection
 * image and the item for the first binding and again on each mask tap. Each row also shows a
 * title, a cover, a like count and, when asked for, a price worked out for the session user. Items
 * flagged isTokenDown get an extra marker and never reach the helper's tap handling.
 */
package com.pelvitec.movie.common.mvp.model.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.common.use.delayclick.HOnClickListener
import com.pelvitec.movie.common.R
import com.pelvitec.movie.common.helper.HEditHelper
import com.pelvitec.movie.common.mvp.model.entity.HEditBean
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonres.utils.MoneyUnitUtils
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage

import pl.droidsonroids.gif.GifImageView

class BaseEditShortVideoAdapter(private var showType:Int) : HLWBaseAdapter<HEditBean<HistoryVideoPage>, HLWBaseViewHolder>(R.layout.item_edit_short_video) {

    /**
     * Stays null until sethEditHelper is called.
     */
    private var hEditHelper: HEditHelper<HistoryVideoPage>? = null

    fun sethEditHelper(helper: HEditHelper<HistoryVideoPage>) {
        this.hEditHelper = helper
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param data   The item that needs to be displayed.
     */
    override fun convert(helper: HLWBaseViewHolder, data: HEditBean<HistoryVideoPage>) {
        // The selection image is bound and the mask click handler attached only when a helper
        // exists.
        if (hEditHelper != null) {
            val img: ImageView = helper.getView(R.id.img_edit) as ImageView
            hEditHelper?.bindItemView(img, data)

            helper.getView<View>(R.id.rl_av_mask).setOnClickListener( object : HOnClickListener(100){
                override fun onMultiClick(v: View) {
                    // The toast only informs the user: the tap still goes on to the token-down
                    // check and the helper call below.
                    if (hEditHelper != null && !hEditHelper!!.isEdit) {
                        ToastUtils.showShort(mContext.getString(R.string.svideo_user_not_play))
                    }

                    // Token-down items stop here, so the helper never gets a selection tap for
                    // them.
                    if (data.data.isTokenDown) {
                        return
                    }
                    if (hEditHelper != null) {
                        hEditHelper!!.onEditOnClick(img, data)
                    }
                }
            })
        }
        // The flag passed to setGone means visible, as with ll_price when isShowPrice is true. So
        // the mask and the selection image appear only in edit mode.
        helper.setGone(R.id.rl_av_mask, hEditHelper!!.isEdit)
        helper.setGone(R.id.img_edit, hEditHelper!!.isEdit)

        val videoBean = data.data

        helper.setText(R.id.text_title, if (videoBean.title == null) "" else videoBean.title)
        // A token-down item always shows the mask and its marker, whatever the edit-mode
        // visibility set above.
        if (data.data.isTokenDown) {
            helper.setGone(R.id.rl_av_mask, true)
            helper.setGone(R.id.img_token_down, true)
        } else {
            helper.setGone(R.id.img_token_down, false)
        }
        val tvPrice = helper.getView<TextView>(R.id.tv_price)
        if (videoBean.isShowPrice) {
            helper.setGone(R.id.ll_price, true)
            // The price text is the session user's getBuyRealPriceForSVideo applied to the raw
            // price. With no session user, null is passed to MoneyUnitUtils.
            val sessionUser = SessionManager.getDefault().sessionUser
            MoneyUnitUtils.setMoneyUnitDefault(tvPrice, sessionUser?.getBuyRealPriceForSVideo(videoBean.price))
        } else {
            helper.setGone(R.id.ll_price, false)
            // Clearing the text keeps a recycled row from showing the price of an earlier item.
            helper.setText(R.id.tv_price, "")
        }

        // The placeholder is set before setImageUrl so that the cover load uses the vertical
        // poster placeholder.
        helper.mHImageConfig.providerPlaceholderPosterVertical()
        val image: GifImageView = helper.getView(R.id.img_view) as GifImageView
        helper.setImageUrl(image, if (videoBean.coverAddr == null) "" else videoBean.coverAddr)


        helper.setText(R.id.text_like, NumberUtils.formatNumToW(videoBean.likeCount))
        // Outside edit mode, layout_all is registered as a child click for the adapter's
        // item-child listener. In edit mode only the mask handler reacts.
        if (!hEditHelper!!.isEdit) {
            helper.addOnClickListener(R.id.layout_all)
        }
    }
}
