/*
 * Multi-type list adapter that shows actress rows and letter headers, sending each item to the
 * provider whose viewType equals its itemType.
 */
package com.pelvitec.movie.actress.mvp.ui.adapter

import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder

class MovieAvatarNew1Adapter : MultipleItemRvAdapter<MultiTypeItem, HLWBaseViewHolder>(arrayListOf()) {

   /**
    * Kept so setType can reach the actress provider after registration.
    */
   private var  avatarNewProvider : AvatarNewProvider?=null

    init {
        // Calls registerItemProvider; it must stay below the avatarNewProvider declaration, or
        // that field's null initializer would run afterwards and discard the registered provider.
        finishInitialize()
    }
    override fun getViewType(data: MultiTypeItem): Int {
        return data.itemType
    }

    override fun registerItemProvider() {
        avatarNewProvider= AvatarNewProvider()
        mProviderDelegate.registerProvider(avatarNewProvider)
        mProviderDelegate.registerProvider(LetterProvider())
    }

    fun setType(type:Int){
        // Affects only rows bound after the call; rows already on screen keep their fan line until
        // they are rebound.
        avatarNewProvider?.type=type
    }

}
