/*
 * Renders a three-place podium header for a creator ranking list. The constructor inflates the
 * header layout and binds every slot view, so all setters assume that binding has already
 * happened. setData takes the first three ranked entries and fills the first, second and third
 * slots. Each filled slot shows an avatar, a tier badge, a nickname, a rank value formatted for
 * the ranking type and a sign icon, and it opens the creator's profile screen when tapped. Slots
 * with no entry are reset to a grey placeholder.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.common.use.delayclick.HOnClickListener
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.utils.CreatorRankUtils
import com.pelvitec.movie.commonres.utils.MoneyUnitUtils
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep
import com.pelvitec.movie.commonservice.user.bean.CreatorRankInfop
import com.pelvitec.movie.user.R

class CreatorMostHeadView(context: Context, attributeSet: AttributeSet?) :
        LinearLayout(context, attributeSet) {

    /**
     * Root of the inflated header. setData hides it when the list is empty.
     */
    lateinit var view: View

    //top2
    private lateinit var rl_top2: RelativeLayout
    /**
     * Second-place slot views, bound in initFindViewById. They are lateinit, so they must not be
     * used before the init block has run.
     */
    private lateinit var cv_top2: ImageView
    private lateinit var iv_top2_svip: ImageView
    private lateinit var tv_top2_name: TextView
    private lateinit var iv_sign_2: ImageView
    private lateinit var tv_top2_info: TextView

    //top3
    private lateinit var rl_top3: RelativeLayout
    /**
     * Third-place slot views, bound the same way as the second-place ones.
     */
    private lateinit var cv_top3: ImageView
    private lateinit var iv_top3_svip: ImageView
    private lateinit var tv_top3_name: TextView
    private lateinit var iv_sign_3: ImageView
    private lateinit var tv_top3_info: TextView

    //top1
    private lateinit var rl_top1: RelativeLayout
    /**
     * First-place slot views. This slot has no empty state, because setData fills it whenever any
     * entry exists.
     */
    private lateinit var cv_top1: ImageView
    private lateinit var iv_top1_svip: ImageView
    private lateinit var tv_top1_name: TextView
    private lateinit var iv_sign_1: ImageView
    private lateinit var tv_top1_info: TextView

    /**
     * Runs from the constructor, so every lateinit view is bound before a caller can reach
     * setData.
     */
    init {
        initView()
    }

    fun initView() {
        // The layout is inflated with no parent, so the root's XML layout params are dropped. That
        // is why MATCH_PARENT params are set explicitly below.
        var viewTmp = LayoutInflater.from(context).inflate(R.layout.view_creator_header, null, false)
        view = viewTmp
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.layoutParams = layoutParams
        addView(view)
        // findViewById searches this view's children, so it only finds the slot views after
        // addView has attached the inflated layout.
        initFindViewById()
    }


    /**
     * Fills the first-place slot from one entry. A fresh HImageConfig with the avatar placeholder
     * is built on each call.
     */
    private fun setTop1(contentRanksInfop: CreatorRankInfop, rankType: String) {
        var imageConfig = HImageConfig(context)
        imageConfig.providerPlaceholderAvatar()
        // A null or empty avatar path shows the local default profile image instead of starting an
        // image load.
        if (contentRanksInfop?.avatarPath.isNullOrEmpty()) {
            cv_top1.setImageResource(R.mipmap.my_profile_nor)
        } else {
            imageConfig.loadImg(cv_top1, contentRanksInfop?.avatarPath
                    ?: "", true)
        }
        setSvipIcon(iv_top1_svip, contentRanksInfop!!.userType)
        tv_top1_name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main))
        tv_top1_name.text = contentRanksInfop?.nickname ?: ""

        // Money-based rankings go through MoneyUnitUtils. Popularity and fan counts are set as
        // plain text. Any other rankType leaves the info text from an earlier call unchanged.
        when (rankType) {
            "CONSUMER", "MAKE_MONEY" -> {
                MoneyUnitUtils.setMoneyUnitDefault(tv_top1_info, CreatorRankUtils.getTypeName(getContext(), rankType, contentRanksInfop.getTypeValue(rankType)))
            }
            "POPULARITY", "FANS" -> {
                tv_top1_info.text = CreatorRankUtils.getTypeName(getContext(), rankType, contentRanksInfop.getTypeValue(rankType))
            }
        }

        iv_sign_1.visibility = if (contentRanksInfop.createFlag) visibility else View.GONE
        // The listener is replaced on every call, so a tap always opens the entry passed most
        // recently.
        rl_top1.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                startUpInfoActivity(contentRanksInfop)
            }

        })
    }

    /**
     * Same steps as setTop1, applied to the second-place slot.
     */
    private fun setTop2(contentRanksInfop: CreatorRankInfop, rankType: String) {

        var imageConfig = HImageConfig(context)
        imageConfig.providerPlaceholderAvatar()
        if (contentRanksInfop?.avatarPath.isNullOrEmpty()) {
            cv_top2.setImageResource(R.mipmap.my_profile_nor)
        } else {
            imageConfig.loadImg(cv_top2, contentRanksInfop?.avatarPath
                    ?: "", true)
        }
        setSvipIcon(iv_top2_svip, contentRanksInfop!!.userType)
        // Restores the main colour, which setTop2Empty may have changed to grey on an earlier,
        // shorter list.
        tv_top2_name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main))
        tv_top2_name.text = contentRanksInfop?.nickname ?: ""
        when (rankType) {
            "CONSUMER", "MAKE_MONEY" -> {
                MoneyUnitUtils.setMoneyUnitDefault(tv_top2_info, CreatorRankUtils.getTypeName(getContext(), rankType, contentRanksInfop.getTypeValue(rankType)))
            }
            "POPULARITY", "FANS" -> {
                tv_top2_info.text = CreatorRankUtils.getTypeName(getContext(), rankType, contentRanksInfop.getTypeValue(rankType))
            }
        }
        iv_sign_2.visibility = if (contentRanksInfop.createFlag) visibility else View.GONE

        rl_top2.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                startUpInfoActivity(contentRanksInfop)
            }

        })
    }

    /**
     * Same steps as setTop1, applied to the third-place slot.
     */
    private fun setTop3(contentRanksInfop: CreatorRankInfop, rankType: String) {

        var imageConfig = HImageConfig(context)
        imageConfig.providerPlaceholderAvatar()
        if (contentRanksInfop?.avatarPath.isNullOrEmpty()) {
            cv_top3.setImageResource(R.mipmap.my_profile_nor)
        } else {
            imageConfig.loadImg(cv_top3, contentRanksInfop?.avatarPath
                    ?: "", true)
        }
        setSvipIcon(iv_top3_svip, contentRanksInfop!!.userType)
        // Restores the main colour after a possible setTop3Empty.
        tv_top3_name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main))
        tv_top3_name.text = contentRanksInfop?.nickname ?: ""
        when (rankType) {
            "CONSUMER", "MAKE_MONEY" -> {
                MoneyUnitUtils.setMoneyUnitDefault(tv_top3_info, CreatorRankUtils.getTypeName(getContext(), rankType, contentRanksInfop.getTypeValue(rankType)))
            }
            "POPULARITY", "FANS" -> {
                tv_top3_info.text = CreatorRankUtils.getTypeName(getContext(), rankType, contentRanksInfop.getTypeValue(rankType))
            }
        }

        iv_sign_3.visibility = if (contentRanksInfop.createFlag) visibility else View.GONE
        rl_top3.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                startUpInfoActivity(contentRanksInfop)
            }

        })
    }

    /**
     * Shows the placeholder name and resets avatar, info, icons and click listener, so nothing
     * from an earlier setTop2 call remains.
     */
    private fun setTop2Empty() {
        tv_top2_name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_99))
        tv_top2_name.text = context.getString(R.string.nodata_no)
        cv_top2.setImageResource(R.mipmap.my_profile_nor)
        tv_top2_info.text = ""
        setSvipIcon(iv_top2_svip, 0)
        iv_sign_2.visibility = View.GONE
        rl_top2.setOnClickListener(null)
    }

    /**
     * Third-place counterpart of setTop2Empty. It resets every view in the slot and removes its
     * click listener.
     */
    private fun setTop3Empty() {
        tv_top3_name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_99))
        tv_top3_name.text = context.getString(R.string.nodata_no)
        cv_top3.setImageResource(R.mipmap.my_profile_nor)
        tv_top3_info.text = ""
        setSvipIcon(iv_top3_svip, 0)
        iv_sign_3.visibility = View.GONE
        rl_top3.setOnClickListener(null)
    }

    /**
     * Entries are taken in list order as first, second and third place. For example, a list of
     * five fills all three slots and ignores the rest. A list of two fills the first and second
     * slots and clears the third. An empty list hides the header and leaves every slot's earlier
     * content in place.
     */
    fun setData(datas: MutableList<CreatorRankInfop>, rankType: String) {
        view.visibility = if (datas.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!datas.isNullOrEmpty() && datas!!.size >= 3) {
            setTop1(datas!![0], rankType)
            setTop2(datas!![1], rankType)
            setTop3(datas!![2], rankType)
        } else if (!datas.isNullOrEmpty() && datas!!.size == 2) {
            setTop1(datas!![0], rankType)
            setTop2(datas!![1], rankType)
            setTop3Empty()
        } else if (!datas.isNullOrEmpty() && datas!!.size == 1) {
            setTop1(datas!![0], rankType)
            setTop2Empty()
            setTop3Empty()
        }
    }

    /**
     * Opens the profile screen with the entry's avatar, id and nickname under the key "DATA", plus
     * type 1. The userId!! throws if the entry has no id.
     */
    private fun startUpInfoActivity(item: CreatorRankInfop?) {
        val bundle = Bundle()
        bundle.putParcelable("DATA", ShortAuthorRep(item?.avatarPath, item?.userId!!, item.nickname))
        bundle.putInt("type", 1)
        StartActivityUtils.upInfo(bundle)
    }

    /**
     * Svip图标
     * userType=0: hidden
     * userType=1: VIP
     * userType=2: SVIP
     * userType=3: SSVIP
     */
    private fun setSvipIcon(ivUpVip: ImageView, userType: Int) {
        // userType values other than 0 to 3 match no branch and leave the badge as it was.
        when (userType) {
            0 -> {
                ivUpVip?.visibility = View.INVISIBLE
            }
            1 -> {
                ivUpVip?.visibility = View.VISIBLE
                ivUpVip?.setImageResource(R.mipmap.common_tag_vip)
            }
            2 -> {
                ivUpVip?.visibility = View.VISIBLE
                ivUpVip?.setImageResource(R.mipmap.common_tag_svip)
            }
            3 -> {
                ivUpVip?.visibility = View.VISIBLE
                ivUpVip?.setImageResource(R.mipmap.common_tag_ssvip)
            }
        }
    }


    /**
     * Must run after addView, since it looks up ids inside the inflated header layout.
     */
    private fun initFindViewById() {
        rl_top2 = findViewById(R.id.rl_top2)
        cv_top2 = findViewById(R.id.cv_top2)
        iv_top2_svip = findViewById(R.id.iv_top2_svip)
        tv_top2_name = findViewById(R.id.tv_top2_name)
        iv_sign_2 = findViewById(R.id.iv_sign_2)
        tv_top2_info = findViewById(R.id.tv_top2_info)

        //top3
        rl_top3 = findViewById(R.id.rl_top3)
        cv_top3 = findViewById(R.id.cv_top3)
        iv_top3_svip = findViewById(R.id.iv_top3_svip)
        tv_top3_name = findViewById(R.id.tv_top3_name)
        iv_sign_3 = findViewById(R.id.iv_sign_3)
        tv_top3_info = findViewById(R.id.tv_top3_info)

        //top1
        rl_top1 = findViewById(R.id.rl_top1)
        cv_top1 = findViewById(R.id.cv_top1)
        iv_top1_svip = findViewById(R.id.iv_top1_svip)
        tv_top1_name = findViewById(R.id.tv_top1_name)
        iv_sign_1 = findViewById(R.id.iv_sign_1)
        tv_top1_info = findViewById(R.id.tv_top1_info)

    }

}
