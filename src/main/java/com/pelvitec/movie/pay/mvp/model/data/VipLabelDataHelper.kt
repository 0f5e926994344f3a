/*
 * Builds the rows shown for each membership tier's privileges and for the wallet's supported uses,
 * each as a list of SVipDesp. Every builder walks a fixed icon list by index and takes the row
 * text from a string-array resource of the current top activity at the same index. The row at
 * index 1 instead uses the caller's rate text. Runtime switches from RunEnv, ChannelInfoMgr and
 * the session brand drop rows, and the remaining rows get flags from boolean lists that line up
 * with the icon lists position by position.
 */
package com.pelvitec.movie.pay.mvp.model.data

import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.pay.bean.rep.SVipDesp
import com.pelvitec.movie.pay.R

object VipLabelDataHelper {

    //普通会员专属
    private val vipIcons: List<Int> = listOf(
        R.mipmap.rchg_vip_privil_lf_lock,
        R.mipmap.rchg_vip_privil_pay,
        R.mipmap.rchg_vip_privil_sign_vip,
        R.mipmap.rchg_vip_privil_viewing,
        R.mipmap.rchg_vip_privil_downloda,
        R.mipmap.rchg_vip_privil_tv,
        R.mipmap.rchg_vip_privil_lf_upload,
        R.mipmap.rchg_vip_privil_sign_collect//收藏
    )

    //超级会员专属
    private val ssvipIcons: List<Int> = listOf(
        R.mipmap.rchg_vip_privil_lf_car,
        R.mipmap.rchg_vip_privil_pay,
        R.mipmap.rchg_vip_privil_sign_ssvip,
        R.mipmap.rchg_vip_privil_activity,
        R.mipmap.rchg_vip_privil_top,
        R.mipmap.rchg_vip_privil_ticket,
        R.mipmap.rchg_vip_privil_chat,
        R.mipmap.rchg_vip_privil_profile,
        R.mipmap.rchg_vip_privil_comment,
        R.mipmap.rchg_vip_privil_viewing,
        R.mipmap.rchg_vip_privil_downloda,
        R.mipmap.rchg_vip_privil_lf_upload,
        R.mipmap.rchg_vip_privil_sign_collect//收藏
    )

    //钱包支持范围
    private val walletIcons: List<Int> = listOf(
        R.mipmap.rchg_wallet_use_live,
        R.mipmap.rchg_wallet_use_game,
        R.mipmap.rchg_wallet_use_commu,
        R.mipmap.rchg_wallet_use_buy,
        R.mipmap.rchg_wallet_use_lf
    )

    /**
     * Icon order for the svip tier; getSvipData reads isSvip, isOpenSoon and R.array.svip_des at
     * these same indices, so reordering or resizing this list means changing those too.
     */
    private val svipIcons: List<Int> = listOf(
        R.mipmap.rchg_vip_privil_lf_car,
        R.mipmap.rchg_vip_privil_pay,
        R.mipmap.rchg_vip_privil_sign_svip,
        R.mipmap.rchg_vip_privil_activity,
        R.mipmap.rchg_vip_privil_top,
        R.mipmap.rchg_vip_privil_ticket,
        R.mipmap.rchg_vip_privil_chat,
        R.mipmap.rchg_vip_privil_profile,
        R.mipmap.rchg_vip_privil_comment,
        R.mipmap.rchg_vip_privil_viewing,
        R.mipmap.rchg_vip_privil_downloda,
        R.mipmap.rchg_vip_privil_lf_upload,
        R.mipmap.rchg_vip_privil_sign_collect//收藏
    )

    /**
     * Thirteen flags, one per svipIcons position; true marks positions 1 through 8.
     */
    private lateinit var isSvip: List<Boolean>

    /**
     * Read only by getSvipData at svipIcons indices; every entry is false.
     */
    private lateinit var isOpenSoon: List<Boolean>

    /**
     * Eight flags matching vipIcons; all false, so no vip row gets isSvip set.
     */
    private lateinit var isvip: List<Boolean>

    /**
     * Seven entries, though getWalletData only reads indices 0 to 4 because walletIcons has five;
     * it feeds both isSvip and isOpenSoon of wallet rows.
     */
    private lateinit var isWalletOpenSoon: List<Boolean>

    /**
     * Thirteen flags aligned with ssvipIcons and copied into isSvip; true at positions 4 through
     * 8.
     */
    private lateinit var isSSvip: List<Boolean>

    /**
     * Thirteen flags aligned with ssvipIcons and copied into isSSvip; true at positions 1 through
     * 3.
     */
    private lateinit var isSSvipSSvip: List<Boolean>

    /**
     * Fills the flag lists once, when the object is first accessed, so they exist before any
     * builder reads them.
     */
    init {
        isSvip = arrayOf(
            false,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            false,
            false,
            false,
            false
        ).toList()

        isOpenSoon = arrayOf(
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
        ).toList()

        isvip = arrayOf(
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
        ).toList()

        isWalletOpenSoon = arrayOf(
            false,
            false,
            false,
            false,
            false,
            false,
            false
        ).toList()

        isSSvip = arrayOf(
            false,
            false,
            false,
            false,
            true,
            true,
            true,
            true,
            true,
            false,
            false,
            false,
            false
        ).toList()

        isSSvipSSvip = arrayOf(
            false,
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
        ).toList()
    }

    /**
     * Index 0 (the lf_car icon) becomes a row only when isLouFeng is true. Example with isLouFeng
     * false, all switches off and no session brand: indices 1 to 12 give twelve candidates, and
     * the activity row at index 3 is always dropped, leaving eleven rows.
     */
    fun getSvipData(isLouFeng: Boolean, rate: String): List<SVipDesp> {

        val topActivity = AppManager.getAppManager().topActivity
        // With no top activity there is no text source, so every row except index 1 gets an empty
        // name. Otherwise the array must have at least as many entries as svipIcons, or des[i]
        // throws.
        val des: Array<String>? = if (topActivity != null && topActivity.resources != null) {
            topActivity.resources.getStringArray(R.array.svip_des)
        }else {
            null
        }
        val desp: MutableList<SVipDesp> = ArrayList()
        for (i in svipIcons.indices) {
            // Skips before any work, so index 0 never reaches the flag lookups when isLouFeng is
            // false.
            if (!isLouFeng && i == 0) {
                continue
            }
            val data = SVipDesp()
            // Position 1 holds the pay icon, and its label comes from the caller's rate string
            // rather than the resource array.
            if (i == 1) {
                data.name = rate
            }else {
                var desc = if (des != null) {
                    des[i]
                }else {
                    ""
                }
                if (desc == null) {
                    desc = ""
                }
                data.name =desc
            }
            data.iconResId = svipIcons[i]
            // Filters compare the icon id rather than the index, so they stay correct if the icon
            // order changes.
            if (RunEnv.getInstance().closeDown() && data.iconResId == R.mipmap.rchg_vip_privil_downloda) {
                continue
            }
            if(RunEnv.getInstance().closeChat() && data.iconResId == R.mipmap.rchg_vip_privil_chat){
                continue
            }
            val sessionBrand = SessionManager.getDefault().sessionBrand
            // A missing session brand keeps the upload and top rows; they are dropped only when a
            // brand exists and reports no video upload.
            if (sessionBrand != null && !sessionBrand.isVideoUpFlag() && (
                        data.iconResId == R.mipmap.rchg_vip_privil_lf_upload
                                || data.iconResId == R.mipmap.rchg_vip_privil_top)
            ) {
                continue
            }
            if(RunEnv.getInstance().closeNewCommunity()&&(data.iconResId == R.mipmap.rchg_vip_privil_ticket
                        || data.iconResId == R.mipmap.rchg_vip_privil_activity)) continue
            // Unconditional, so the activity row is dropped here even when closeNewCommunity is
            // false.
            if(data.iconResId == R.mipmap.rchg_vip_privil_activity){
                continue
            }
            // Flags are read with the original icon index i, not the output position, so skipped
            // rows do not shift them.
            data.isSvip = isSvip[i]
            data.isOpenSoon = isOpenSoon[i]
            // True only for the lf_car row, and only when that row was included.
            data.isLouFeng = isLouFeng && i == 0
            desp.add(data)
        }
        return desp
    }

    /**
     * Same flow as getSvipData over vipIcons and R.array.vip_des, but only the download and upload
     * filters apply. Rows get isSvip from isvip and never get isOpenSoon assigned.
     */
    fun getVipData(isLouFeng: Boolean, rate: String): List<SVipDesp> {
        val topActivity = AppManager.getAppManager().topActivity
        val des: Array<String>? = if (topActivity != null && topActivity.resources != null) {
            topActivity.resources.getStringArray(R.array.vip_des)
        }else {
            null
        }
        val desp: MutableList<SVipDesp> = ArrayList()
        for (i in vipIcons.indices) {
            if (!isLouFeng && i == 0) {
                continue
            }
            val data = SVipDesp()
            if (i == 1) {
                data.name = rate
            }else {
                var desc = if (des != null) {
                    des[i]
                }else {
                    ""
                }
                if (desc == null) {
                    desc = ""
                }
                data.name =desc
            }

            // For the upload row this checks only the brand's video upload flag; there is no top
            // icon in this tier.
            data.iconResId = vipIcons[i]
            if (RunEnv.getInstance().closeDown() && data.iconResId== R.mipmap.rchg_vip_privil_downloda) {
                continue
            }
            val sessionBrand = SessionManager.getDefault().getSessionBrand()
            if (sessionBrand != null && !sessionBrand.isVideoUpFlag() && (data.iconResId== R.mipmap.rchg_vip_privil_lf_upload)
            ) continue
            data.isSvip = isvip[i]
            data.isLouFeng = isLouFeng && i == 0
            desp.add(data)
        }
        return desp
    }

    /**
     * Same flow as getSvipData over ssvipIcons and R.array.ssvip_des, with the same filters and
     * the activity row always dropped, plus a second flag list for isSSvip.
     */
    fun getSSVipData(isLouFeng: Boolean, rate: String): List<SVipDesp> {

        val topActivity = AppManager.getAppManager().topActivity
        val des: Array<String>? = if (topActivity != null && topActivity.resources != null) {
            topActivity.resources.getStringArray(R.array.ssvip_des)
        }else {
            null
        }
        val desp: MutableList<SVipDesp> = ArrayList()
        for (i in ssvipIcons.indices) {
            if (!isLouFeng && i == 0) {
                continue
            }
            val data = SVipDesp()
            if (i == 1) {
                data.name = rate
            }else {
                var desc = if (des != null) {
                    des[i]
                }else {
                    ""
                }
                if (desc == null) {
                    desc = ""
                }
                data.name =desc
            }

            data.iconResId = ssvipIcons[i]

            if (RunEnv.getInstance().closeDown() && data.iconResId == R.mipmap.rchg_vip_privil_downloda) {
                continue
            }
            if(RunEnv.getInstance().closeChat() && data.iconResId == R.mipmap.rchg_vip_privil_chat){
                continue
            }
            val sessionBrand = SessionManager.getDefault().sessionBrand
            if (sessionBrand != null && !sessionBrand.isVideoUpFlag() && (data.iconResId == R.mipmap.rchg_vip_privil_lf_upload
                        || data.iconResId == R.mipmap.rchg_vip_privil_top)
            ) continue
            if(RunEnv.getInstance().closeNewCommunity()&&(data.iconResId == R.mipmap.rchg_vip_privil_ticket
                        || data.iconResId == R.mipmap.rchg_vip_privil_activity)) continue
            if(data.iconResId== R.mipmap.rchg_vip_privil_activity) continue
            data.isSvip = isSSvip[i]
            // For the pay, sign and activity positions isSSvip is true while isSvip is false;
            // positions 4 to 8 are the reverse.
            data.isSSvip = isSSvipSSvip[i]
            data.isLouFeng = isLouFeng && i == 0
            desp.add(data)
        }
        return desp
    }

    /**
     * Unlike the tier builders, no index is skipped up front and no rate text is used. Each row is
     * filtered only by icon id, so isLouFeng controls the lf row wherever it sits in walletIcons.
     */
    fun getWalletData(isLouFeng: Boolean): List<SVipDesp> {

        val topActivity = AppManager.getAppManager().topActivity
        val des: Array<String>? = if (topActivity != null && topActivity.resources != null) {
            topActivity.resources.getStringArray(R.array.wallet_des)
        }else {
            null
        }
        val desp: MutableList<SVipDesp> = ArrayList()
        for (i in walletIcons.indices) {
            val data = SVipDesp()

            var desc = if (des != null) {
                des[i]
            }else {
                ""
            }
            if (desc == null) {
                desc = ""
            }
            data.name = desc

            data.iconResId = walletIcons[i]


            // When the new community is closed, the community row is kept but relabelled with the
            // reward dialog title, or an empty name if there is no top activity.
            if(RunEnv.getInstance().closeNewCommunity() && data.iconResId == R.mipmap.rchg_wallet_use_commu){
                val rewards = if (topActivity != null) {topActivity.getString(R.string.dialog_reward_title) ?: ""
}else {""}
                val reward = rewards
                data.name = reward
            }


            // The live and game rows depend on channel switches; the lf row depends on the
            // caller's isLouFeng. With live and game both off and isLouFeng false, five icons
            // leave two rows.
            if (!ChannelInfoMgr.getIsOpenLive() &&
                data.iconResId == R.mipmap.rchg_wallet_use_live
            ) continue
            if (!isLouFeng
                && data.iconResId == R.mipmap.rchg_wallet_use_lf
            ) continue
            if(!ChannelInfoMgr.isOpenGamecenter() && data.iconResId == R.mipmap.rchg_wallet_use_game){
                continue
            }
            // Both flags come from the same list, so a wallet row is marked svip exactly when it
            // is marked open-soon.
            data.isSvip = isWalletOpenSoon[i]
            data.isOpenSoon = isWalletOpenSoon[i]
            desp.add(data)
        }
        return desp
    }

}
