/*
 * Shows each string item as a large image in a BigImageView, loaded through the holder's image
 * config. A null item loads an empty path, and a row missing its view or config is left untouched.
 */
package com.pelvitec.movie.share.mvp.adapter

import com.github.piasy.biv.view.BigImageView
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.share.R

class PayHelperAdapter : HLWBaseAdapter<String, HLWBaseViewHolder>(R.layout.item_pic) {
    override fun convert(holder: HLWBaseViewHolder?, item: String?) {
        var mHImageConfig = holder?.getmHImageConfig()
        var big_img: BigImageView? = holder?.getView(R.id.img)
        if(big_img!=null&&mHImageConfig!=null){
            mHImageConfig.loadLargeImg(big_img,item?:"")
        }
    }
}
