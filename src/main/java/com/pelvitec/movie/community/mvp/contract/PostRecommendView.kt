/*
 * Declares a view that extends IView with a single callback that takes a PhoneMedia.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia

interface PostRecommendView : IView {
    fun setPhoneMedia(phoneMedia: PhoneMedia)
}
