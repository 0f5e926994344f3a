package com.dramenia.lib.im

import android.widget.ImageView

/** The image view a previewed picture opens from. */
interface ImageViewProvider {
    fun getImageView(position: Int): ImageView
}
