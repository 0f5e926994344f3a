/*
 * A LinearLayout that inflates widget_activity_end and shows an activity's result as a title line
 * and an info line. setInvacationData and setStartTime store their value and write it straight
 * away. setType then overwrites both lines and the title colour for one of four OneDollarResponse
 * states. The award and coming-soon texts reuse the stored invacation and time, so those setters
 * must be called first.
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelvitec.movie.commonservice.community.bean.rep.OneDollarResponse
import com.pelvitec.movie.community.R

class ActivityEndView : LinearLayout {
    /**
     * These start empty and are read by setType's award and coming-soon branches.
     */
    var invacation = ""
    var time = ""
    private lateinit var tv_name: TextView//结果 title
    private lateinit var tv_info: TextView//补充信息

    /**
     * The only constructor takes attrs, so the view is built from XML or with an explicit
     * attribute set.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    fun initView() {
        // attachToRoot is true, so the layout's children become children of this view. The lookups
        // must follow, or the lateinit fields throw on first use.
        LayoutInflater.from(context).inflate(R.layout.widget_activity_end, this, true)
        tv_name = findViewById(R.id.tv_name)
        tv_info = findViewById(R.id.tv_info)
    }

    fun setInvacationData(invacation: String) {
        this.invacation = invacation
        // setType overwrites this line for every state it recognises.
        tv_name.text = context.getString(R.string.community_win_user_code) + "：" + invacation
    }

    fun setStartTime(time: String) {
        this.time = time
        tv_info.text = context.getString(R.string.community_activity_start_time) + "：" + time
    }

    /**
     * A type matching none of the four constants leaves the text and colour as they were.
     */
    fun setType(type: Int) {
        if(type == OneDollarResponse.ACTIVITY_END){
            //显示活动结束
            tv_name.setTextColor(ContextCompat.getColor(context, R.color.color_system1))
            tv_name.text = context.getString(R.string.community_offi_settement)
            tv_info.text = context.getString(R.string.community_event_end)
        }else if(type == OneDollarResponse.ACTIVITY_AWARD){
            //显示中奖
            tv_name.setTextColor(ContextCompat.getColor(context, R.color.color_date_will))
            // Uses the invacation stored earlier; it stays empty if setInvacationData was never
            // called.
            tv_name.text = context.getString(R.string.community_win_user_code) + "：" + invacation
            tv_info.text = context.getString(R.string.community_contact_date)
        }else if(type == OneDollarResponse.ACTIVITY_REFUND){
            //显示退款
            tv_name.setTextColor(ContextCompat.getColor(context, R.color.color_red))
            tv_name.text = context.getString(R.string.community_event_fail)
            tv_info.text = context.getString(R.string.community_refund_wallet)
        }else if(type == OneDollarResponse.ACTIVITY_COMING_SOON){
            //显示即将开始
            tv_name.setTextColor(ContextCompat.getColor(context, R.color.color_date_will))
            tv_name.text = context.getString(R.string.community_coming_start)
            // Uses the time stored by setStartTime.
            tv_info.text = context.getString(R.string.community_activity_start) + "：" + time
        }

    }

}
