/*
 * Inflates one layout into this frame and keeps its parts, then lets a host fill them with setters
 * and answer taps through one CommunityItemApplyClickListener. The bounty shown is kept in money,
 * so later additions build on it. The contributor list lives in its own adapter, which can be
 * filled, extended or given a new first entry. Its StatusView footer is driven by the host through
 * setMoneyStatus and setMoneyListener.
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage
import com.pelvitec.movie.commonservice.community.bean.rep.AskVideoItemp
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.ui.widget.listener.CommunityItemApplyClickListener

/**
 * The money part of a request for a film: the bounty, open or closed, likes, films offered, the
 * button that adds to the bounty, and (on the detail page) the list of who put money in, paged
 * with a StatusView footer.
 */
class ApplyMovieMoneyView(context: Context) : FrameLayout(context) {
    private val tvMoney: TextView
    private val tvStatus: TextView
    private val tvLikeNum: TextView
    private val ivLike: ImageView
    private val tvApplyNum: TextView
    private val tvAppendMoney: TextView
    private val bottomView: View
    private val bountyView: View
    private val statusView: StatusView
    /**
     * Each contributor row shows only the item's title, or nothing when it has none.
     */
    private val bountyAdapter = object : HLWBaseAdapter<AskVideoItemp, HLWBaseViewHolder>(R.layout.item_apply_bounty) {
        override fun convert(helper: HLWBaseViewHolder, item: AskVideoItemp) {
            helper.setText(R.id.tv_name, item.title ?: "")
        }
    }
    /**
     * The last bounty shown; addMoney adds to it.
     */
    private var money = 0
    /**
     * Until it is set, taps on like, add money, bounty and count do nothing.
     */
    private var listener: CommunityItemApplyClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_apply_movie_money, this, true)
        tvMoney = findViewById(R.id.tv_money)
        tvStatus = findViewById(R.id.tv_ask_status)
        tvLikeNum = findViewById(R.id.tv_like_num)
        ivLike = findViewById(R.id.iv_like)
        tvApplyNum = findViewById(R.id.tv_apply_num)
        tvAppendMoney = findViewById(R.id.tv_append_money)
        bottomView = findViewById(R.id.ll_bottom)
        bountyView = findViewById(R.id.ll_bounty)
        statusView = findViewById(R.id.sv_status)
        findViewById<RecyclerView>(R.id.rv_bounty).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = bountyAdapter
        }
        // The tap goes to the host; the icon changes only when the host calls setLike.
        findViewById<View>(R.id.ll_like).setOnClickListener { listener?.onLikeClick() }
        tvAppendMoney.setOnClickListener { listener?.onAppendMoneyClick() }
        tvMoney.setOnClickListener { listener?.onShowTotalBounty() }
        tvApplyNum.setOnClickListener { listener?.onDetailClick() }
    }

    fun showBottomView(show: Boolean) {
        bottomView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setApplyMovieListener(listener: CommunityItemApplyClickListener) {
        this.listener = listener
    }

    fun setMoney(money: Int) {
        this.money = money
        tvMoney.text = money.toString()
    }

    /**
     * setMoney(100) followed by addMoney(20) shows 120.
     */
    fun addMoney(money: Int) = setMoney(this.money + money)

    /** A finished request takes no more money. */
    fun setAskStatus(page: ApplyMoviePage) {
        val strings = resources.getStringArray(R.array.community_end_status)
        // The array needs at least two entries: index 1 for a finished request, 0 for an open one.
        tvStatus.text = strings[if (page.isFinish) 1 else 0]
        tvAppendMoney.visibility = if (page.isFinish) View.GONE else View.VISIBLE
    }

    fun setLikeNum(num: Int) {
        tvLikeNum.text = num.toString()
    }

    fun setLike(like: Boolean) {
        ivLike.isSelected = like
    }

    fun setApplyMovieNum(num: Int) {
        tvApplyNum.text = num.toString()
    }

    fun setDetailActivity(isDetailActivity: Boolean) {
        // Setting the click listener in init made the count clickable; on the detail page this
        // turns that off, so tapping it does not call onDetailClick there.
        tvApplyNum.isClickable = !isDetailActivity
    }

    fun setMoneyStatus(status: Int) = statusView.status(status)

    fun setMoneyListener(listener: StatusView.RefreshDataListener) = statusView.setListener(listener)

    /**
     * A null list clears the rows.
     */
    fun setAskVideoItemData(items: MutableList<AskVideoItemp>?) = bountyAdapter.setNewData(items ?: mutableListOf())

    fun addAskVideoItemData(items: MutableList<AskVideoItemp>?) {
        // A null list leaves the rows as they are.
        items?.let { bountyAdapter.addData(it) }
    }

    /**
     * Inserted at index 0, so the newest contributor is shown first.
     */
    fun addHeadAskVideoItemData(item: AskVideoItemp) = bountyAdapter.addData(0, item)

    /** Shows or hides who put money in. */
    fun onClickTotalBounty() {
        // Toggles from whatever visibility the list has now, starting from the layout's own.
        bountyView.visibility = if (bountyView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
