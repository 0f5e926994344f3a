/*
 * Builds a user avatar in code: a RelativeLayout holding a square picture and, aligned to its
 * bottom centre, a membership tag image. The picture side comes from the avatar_width attribute,
 * with 52dp as the default. The tag's size scales by the same ratio. setUserType picks which tag
 * is shown. The two setters replace the picture, either from a drawable or from a URL loaded
 * through HImageConfig.
 */
package com.pelvitec.movie.commonres.widget.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.commonres.R
import com.pelvitec.movie.commonres.image.HImageConfig

/**
 * 用户头像View，支持设置，头像，以及VIP标签
 */
class AvatarView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private lateinit var ivUp: ImageView
    private lateinit var ivUpVip: ImageView
    private lateinit var rlUpHeader: RelativeLayout
    var avatarWidth = 1
    var topPadding = true


    init {
        //头像最小尺寸
        /**最小头像尺寸 （背景框）  px  */
        var baseAvatarWidth = ArmsUtils.dip2px(context, 52f)
        avatarWidth = baseAvatarWidth

        val base = ArmsUtils.dip2px(context, 52f)
        val baseTagHeight = ArmsUtils.dip2px(context, 28f)
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.AvatarView)
            avatarWidth = ta.getDimensionPixelSize(R.styleable.AvatarView_avatar_width, baseAvatarWidth)
            topPadding = ta.getBoolean(R.styleable.AvatarView_avatar_top_padding, true)
            ta.recycle()
        }

        // With the default width the ratio is 1, so the tag is 52dp by 28dp. With avatar_width at
        // twice 52dp the ratio is 2, and the tag becomes 104dp by 56dp.
        val radio = avatarWidth / baseAvatarWidth.toFloat()
        val tagWidthSize = (base * radio).toInt()
        val tagHeight = (baseTagHeight * radio).toInt()

        if (topPadding){
            // Adds a third of the tag height above the content.
            setPadding(paddingLeft, paddingTop + tagHeight / 3, paddingRight, paddingBottom)
        }


        rlUpHeader = RelativeLayout(context)
        rlUpHeader.id = generateViewId()
        // The container is a third of the tag height taller than the picture. The bottom-aligned
        // tag therefore hangs that far below the picture and covers the picture's lower edge by
        // the remaining two thirds.
        val rlUpHeaderParam = RelativeLayout.LayoutParams(avatarWidth, avatarWidth + tagHeight / 3)
        rlUpHeaderParam.addRule(RelativeLayout.CENTER_VERTICAL)
        addView(rlUpHeader, rlUpHeaderParam)

        ivUp = ImageView(context)
        ivUp.id = generateViewId()
        val rlUpHeaderParm = RelativeLayout.LayoutParams(avatarWidth, avatarWidth)

        // This placeholder stays until one of the setters replaces it.
        ivUp.setImageResource(R.drawable.bg_avtar)


        rlUpHeader.addView(ivUp, rlUpHeaderParm)


        ivUpVip = ImageView(context)
        ivUpVip.id = generateViewId()
        // The svip tag shows until setUserType is called.
        ivUpVip.setImageResource(R.mipmap.common_tag_svip)
        val rlUpVipParam = RelativeLayout.LayoutParams(tagWidthSize, tagHeight)
        rlUpVipParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        rlUpVipParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
        rlUpHeader.addView(ivUpVip, rlUpVipParam)
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class TypeCheck

    /**
     * 0 hides the tag but keeps its space (INVISIBLE). 1, 2 and 3 show a tag of rising level. Any
     * other value leaves the tag as it was.
     */
    fun setUserType(@TypeCheck userType: Int) {
        if (ivUpVip != null) {
            when (userType) {
                0 -> {
                    ivUpVip.visibility = View.INVISIBLE
                }
                1 -> {
                    ivUpVip.visibility = View.VISIBLE
                    ivUpVip.setImageResource(R.mipmap.common_tag_vip)
                }
                2 -> {
                    ivUpVip.visibility = View.VISIBLE
                    ivUpVip.setImageResource(R.mipmap.common_tag_svip)
                }

                3 -> {
                    ivUpVip.visibility = View.VISIBLE
                    ivUpVip.setImageResource(R.mipmap.common_tag_ssvip)
                }
            }
        }
    }

    fun setOfficialAvatarUrl(@DrawableRes resId: Int) {
        ivUp?.setImageResource(resId)
    }

    fun setAvatarUrl(url: String) {
        // The avatar placeholder is set on the config before the load starts.
        val build = HImageConfig(context)
        build.providerPlaceholderAvatar()
        ivUp?.let {
            build.loadImg(it,url,true)
        }
    }

}
