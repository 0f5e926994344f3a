/*
 * Puts each string into the row's name view, with an empty string for null.
 */
package com.pelvitec.movie.pay.mvp.ui.adapter

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.pay.R

/**
 * 此类无用了
 */
@Deprecated("")
class WalletDesAdapter :
    HLWBaseAdapter<String, HLWBaseViewHolder>(R.layout.item_wallet_des) {
    override fun convert(holder: HLWBaseViewHolder?, data: String?) {
        holder?.setText(R.id.tv_name,data?:"")

    }

}
