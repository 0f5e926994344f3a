/*
 * A card that shows an IssueBean's avatar, name and work count, and opens the matching actress
 * detail when its button is tapped. The constructor inflates the layout and finds its children, so
 * setIssueData can be called at any time after creation.
 */
package com.pelvitec.movie.home.mvp.ui.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.flyco.roundview.RoundTextView
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonservice.actress.bean.PActress
import com.pelvitec.movie.commonservice.content.bean.IssueBean
import com.pelvitec.movie.home.R

import org.simple.eventbus.EventBus

class IssueView : FrameLayout {
    private lateinit var tv_name: TextView
    private lateinit var iv_avatar: ImageView
    private lateinit var tv_movie_num: TextView
    private lateinit var rtv_ttention: RoundTextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Attaching the layout to this view is what lets the findViewById calls below find the
        // children.
        LayoutInflater.from(context).inflate(R.layout.item_issue_view, this, true)
        tv_name = findViewById(R.id.tv_name)
        iv_avatar = findViewById(R.id.iv_avatar)
        tv_movie_num = findViewById(R.id.tv_movie_num)
        rtv_ttention = findViewById(R.id.rtv_ttention)
    }

    fun setIssueData(data: IssueBean, isActivity: Boolean, activity: Activity) {
        val imageConfigImpl = HImageConfig(context)
        imageConfigImpl.providerMCNAvatar()
        val headImgPath = data.headImgPath
        // With no headImgPath nothing is loaded, so a reused card keeps its previous avatar.
        if (headImgPath != null) {
            imageConfigImpl.loadSelfPlaceholderImg(iv_avatar, headImgPath, true)
        }
        tv_name.text = data.objName
        var temp = context.getString(R.string.actress_work_lvideo)
        temp = String.format(temp, data.workNum)
        tv_movie_num.text = temp
        // Each call replaces the listener, which captures this call's data and activity.
        rtv_ttention.setOnClickListener {
            // Builds the detail argument from the bean, packs it under "args_actress_info", starts
            // the detail screen and posts an event tagged "mini_size". It closes the passed
            // activity only when isActivity is true.
            val mActress = PActress()
            mActress.id = data.objId
            mActress.name = data.objName
            mActress.vodNum = data.workNum
            mActress.headImg = data.headImgPath
            mActress.moduleType = 8
            val actreamBundle =
                Bundle().apply { putParcelable("args_actress_info", mActress) }
            StartActivityUtils.startActressDetail(actreamBundle)
            EventBus.getDefault().post("", "mini_size")
            if (isActivity) {
                activity.finish()
            }
        }
    }
}
