/*
 * Loads each picture URL of a work order into its row's single image view through the SDK's image
 * loader, with no click handling of its own.
 */
package com.dramenia.lib.im.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dramenia.FBSdk
import com.dramenia.lib.R

/** The pictures of a work order. */
class WorkOrderHeaderAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_fb) {
    override fun convert(helper: BaseViewHolder, item: String) {
        FBSdk.getImageLoader().loadImg(helper.getView(R.id.iv_image), item)
    }
}
