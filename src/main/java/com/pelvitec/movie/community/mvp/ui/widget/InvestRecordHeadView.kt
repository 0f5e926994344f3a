/*
 * Header for a betting record that shows an activity's name, code, betting amount and head count
 * in four text views inflated from its own layout. setData fills all four from a
 * OneDollarResponse. setActivityInfo refreshes only the amount and head count, and setPerson only
 * the head count; the other fields keep whatever was last set.
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvitec.movie.commonservice.community.bean.ActivityUserInfop
import com.pelvitec.movie.commonservice.community.bean.rep.OneDollarResponse
import com.pelvitec.movie.community.R

/**
 * 描述：投注记录
 **/
class InvestRecordHeadView : LinearLayout {

    private lateinit var tv_nick_name: TextView
    private lateinit var tv_id: TextView
    private lateinit var tv_money: TextView
    private lateinit var tv_person: TextView

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_invest_record_head, this, true)
        tv_nick_name = findViewById(R.id.tv_nick_name)
        tv_id = findViewById(R.id.tv_id)
        tv_money = findViewById(R.id.tv_money)
        tv_person = findViewById(R.id.tv_person)
    }

    fun setData(oneDollar: OneDollarResponse?) {
        // A null response or null name still gives the two # marks with nothing between them, and
        // a null code leaves only the label and colon.
        tv_nick_name.text = "#" + (oneDollar?.actName ?: "") + "#"
        tv_id.text = context.getString(R.string.community_activity_id) + "：" + (oneDollar?.actCode ?: "")
        // The amount is divided by 100 before the unit string is appended; a null response or null
        // amount shows as 0.
        tv_money.text = "${(oneDollar?.bettingAmount ?: 0) / 100}${context.getString(R.string.dialog_payment_unit)}"
        tv_person.text = "${context.getString(R.string.community_activity_person)}：${oneDollar?.peopleNum ?: 0}"
    }

    /**
     * Leaves the name and id untouched, so setData must have run first if those should show
     * anything.
     */
    fun setActivityInfo(activityUserInfop: ActivityUserInfop?) {
        tv_money.text = "${(activityUserInfop?.bettingAmount ?: 0) / 100}${context.getString(R.string.dialog_payment_unit)}"
        tv_person.text = "${context.getString(R.string.community_activity_person)}：${activityUserInfop?.peopleNum ?: 0}"
    }

    fun setPerson(peopleNum: Int){
        tv_person.text = "${context.getString(R.string.community_activity_person)}：${peopleNum}"
    }
}
