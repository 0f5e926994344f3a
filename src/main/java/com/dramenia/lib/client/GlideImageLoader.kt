package com.dramenia.lib.client

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dramenia.lib.data.comm.FBSessionManager

/** Loads the SDK's pictures with Glide; relative paths get the server's picture host. */
open class GlideImageLoader {
    open fun loadImg(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(FBSessionManager.getDefault().imgUrl(url)).into(imageView)
    }
}
