/*
 * Draws one image cell of the community list for a fixed view type: type 0 loads with a horizontal
 * poster placeholder, and types 1 and 2 use a square placeholder and a scaled load. A tap does one
 * of three things. It opens a full-screen viewer over the images in the adapter's data, or it
 * offers a purchase dialog when the session user fails the getAuth check. When image clicks are
 * off, it posts the item's postsStatus on EventBus instead. While the viewer pages, an
 * ImageSelectCallBack maps each page back to its on-screen ImageView through the constructor's
 * layout manager and reloads GIF cells it leaves.
 */
package com.pelvitec.movie.community.mvp.ui.adapter.content

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.community.bean.rep.CommunityTypeItem
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.im.service.ImageSelectCallBack
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.R

import org.simple.eventbus.EventBus

/**
 * @describe 内容适配器
 *
 */
class ContentAdapterProvider(private val type: Int, val manager: RecyclerView.LayoutManager) :
    BaseItemProvider<MultiTypeItem, HLWBaseViewHolder>() {
    /**
     * Read when the tap happens, so setImageClick also works on cells that are already bound.
     */
    private var imageClick = true //图片是否可以点击

    /**
     * Resolved through ARouter on first use, then reused.
     */
    private val mPopupWindowService: PopupWindowService by lazy {
        ARouterUtils.convertServiceForUri<PopupWindowService>(
            "/dialog/service/PopupWindowService"
        )
    }

    override fun layout(): Int = R.layout.item_content_normal

    override fun viewType() = type

    override fun convert(
        holder: HLWBaseViewHolder?,
        model: MultiTypeItem?,
        position: Int
    ) {

        // Null data leaves the cell unbound and sets no new click listener.
        val item = model?.data as CommunityTypeItem?
        item?.let {

            holder?.let { helper ->
                val ivImage = helper.getView<ImageView>(R.id.iv_community_image)
                ivImage?.let { iv ->


                    val imageConfig = HImageConfig(iv.context)
                    // Other types get no image load; the adapter registers only 0, 1 and 2.
                    when (type) {
                        0 -> {
                            imageConfig.providerPlaceholderPosterHorizontal()
                            imageConfig.loadImg(ivImage, item.url)
                        }
                        1, 2 -> {
                            imageConfig.providerPlaceholderSquare()
                            imageConfig.loadImgScale(ivImage, item.url, 0, 1.5f)
                        }
                    }
                    Pair(ivImage, "${item.imageShareKey}")
                    // Captured at bind time: the viewer opens on this activity, while the purchase
                    // dialog looks up the top activity again at tap time.
                    val topActivity =
                        AppManager.getAppManager().topActivity!!
                    ivImage.setOnClickListener(object :
                        HOnClickListener() {
                        override fun onMultiClick(v: View?) {
                            val currentUser =
                                SessionManager.getDefault().sessionUser
                            // A missing session user counts as failing the check.
                            val isSvip =
                                currentUser?.getAuth("10") ?: false
                            if (imageClick) {
                                //查看大图
                                if (isSvip) {
                                    showPictureViewer(
                                        topActivity,
                                        ivImage,
                                        position
                                    )
                                } else {
                                    showConfuseReason()
                                }
                            } else {
                                //picture 审核状态
                                EventBus.getDefault().post(
                                    item.postsStatus,
                                    "my_posts_file_tip"
                                )
                            }
                        }
                    })
                }
            }

        }
    }

    /**
     * 点击大图查看
     */
    private fun showPictureViewer(
        activity: Activity,
        currentIV: ImageView,
        currentSelectPosition: Int
    ) {
        // Built from every item in mData, the adapter's whole list, with the tapped adapter
        // position as the starting page.
        val data = convertList(mData)
        // Items with null data, a null url or a null host result are dropped from the list.
        val imageList = data.mapNotNull {
            it?.url?.run {
                SessionManager.getDefault().getImgHost(this)?.let { host ->
                    host
                }
            }
        }
        mPopupWindowService
            .largeImageViewerPopupView(
                activity,
                currentIV,
                currentSelectPosition,
                imageList.toList(),
                true,
                object :
                    ImageSelectCallBack {
                    // Starts at the tapped position and then follows the viewer's current page.
                    var lastPosition = currentSelectPosition//最后打开的position
                    // Leaving a page restores its cell first. For example, paging from 2 to 3
                    // reloads cell 2 if it is a GIF, then returns cell 3's ImageView, or the
                    // tapped view when cell 3 is not laid out.
                    override fun getCurrentImageView(position: Int): ImageView {
                        if (position != lastPosition) {
                            restoreItem(lastPosition)
                            lastPosition = position
                        }
                        val viewHolder = manager.findViewByPosition(position)
                        val findViewById =
                            viewHolder?.findViewById<ImageView>(R.id.iv_community_image)
                        return findViewById ?: currentIV
                    }

                    // Restores the page that is showing when the viewer closes.
                    override fun onPopupDismiss(position: Int) {
                        restoreItem(position)
                    }

                    // Does nothing if the cell is off screen, its data is null or its url is not a
                    // GIF.
                    private fun restoreItem(position: Int) {
                        val foundViewById =
                            manager.findViewByPosition(position)?.findViewById<ImageView>(R.id.iv_community_image)
                                ?: return
                        //若该位置的图片是gif，则重新加载
                        val orNull = mData.getOrNull(position)
                        orNull?.run {
                            val communityTypeItem = data as CommunityTypeItem?
                            communityTypeItem?.let { typeItem ->
                                if (!HImageConfig(mContext).isGif(typeItem.url)) {
                                    return
                                }
                                // Posted to the view's queue, where the view is cleared and the
                                // GIF is loaded from the outside url, skipping the memory cache
                                // and caching the resource on disk.
                                foundViewById.post {
                                    Glide.with(foundViewById.context).clear(foundViewById)
                                    Glide.with(foundViewById.context)
                                        .load(
                                            HImageConfig.getImgUrlOutside(
                                                typeItem.url
                                            ) ?: ""
                                        )
                                        .skipMemoryCache(true).diskCacheStrategy(
                                            DiskCacheStrategy.RESOURCE
                                        ).into(foundViewById)
                                }
                            }

                        }
                    }

                })
    }

    /**
     * 无权限后提示信息
     */
    private fun showConfuseReason() {
        // Choosing the buy option calls StartActivityUtils.promotionVIPBuy; the cancel option has
        // no action.
        mPopupWindowService.centerPopupChoose(
            AppManager.getAppManager().topActivity,
            mContext.getString(R.string.community_svip_big_pic),
            mContext.getString(R.string.dialog_share_svip_buy),
            { StartActivityUtils.promotionVIPBuy() }, mContext.getString(R.string.dialog_cancel), null
        )
    }


    /**
     * Keeps order and nulls so that indexes match mData; each item's data is cast to
     * CommunityTypeItem.
     */
    private fun convertList(searchResult: List<MultiTypeItem>): ArrayList<CommunityTypeItem?> {
        val videoList = ArrayList<CommunityTypeItem?>(searchResult.size)
        searchResult.forEach {
            videoList.add(it.data as CommunityTypeItem?)
        }
        return videoList
    }

    /**
     * 图片是否可以点击
     */
    fun setImageClick(imageClick: Boolean) {
        this.imageClick = imageClick
    }
}
