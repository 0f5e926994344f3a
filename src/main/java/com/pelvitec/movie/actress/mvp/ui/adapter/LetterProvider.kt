/*
 * Binds a letter header row whose data is the section's initial letter, held as a nullable String.
 */
package com.pelvitec.movie.actress.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.pelvitec.movie.actress.R
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem

class LetterProvider : BaseItemProvider<MultiTypeItem, BaseViewHolder>() {
    override fun layout(): Int {
       return R.layout.header_letter
    }

    override fun convert(holder: BaseViewHolder, data: MultiTypeItem, position: Int) {
       val data =  data.data as String?
        holder.setText(R.id.tv_letter,data)
    }

    override fun viewType(): Int {
        // Matches item type 2, which MultiTypeItemHelper gives to letter headers.
        return 2
    }
}
