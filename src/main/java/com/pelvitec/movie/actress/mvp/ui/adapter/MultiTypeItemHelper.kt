/*
 * Flattens actress lists into one growing list of adapter items, with actresses as type 1 and a
 * type 2 letter header before each run of actresses sharing a firstLetter. addFirstItem starts the
 * list and addItems continues it. getItems returns that same list, so clearItem empties what
 * callers already hold.
 */
package com.pelvitec.movie.actress.mvp.ui.adapter

import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonservice.actress.bean.PActress

class MultiTypeItemHelper {

       companion object

    private  var lists= mutableListOf<MultiTypeItem>()

    fun addListAvatarItem(list:List<PActress>){
         for (data in list){
             addAvatarItem(data)
         }
    }
    private fun addAvatarItem(data:PActress){
        lists.add(createItem(1 ,data))
    }

    private fun addLetterItem(text:String){
        lists.add(createItem(2 ,text))
    }
    private  fun  createItem(itemType:Int,data:Any?):MultiTypeItem{
        return MultiTypeItem(itemType,data,0)
    }

    fun addFirstItem(list:List<PActress>){
         if (list.isEmpty()){
             return
         }
         //插入首个首字母
         val fistLetter =list[0].firstLetter
         // If the first actress has no letter, addItems receives a null or empty preLetter and the
         // whole list is added without headers.
         if (!fistLetter.isNullOrEmpty()){
             addLetterItem(fistLetter)
         }
         addItems(fistLetter,list)
    }

    /**
     * With preLetter A and letters A, A, B this appends a1, a2, header B, b1; passing the letter
     * of the last added actress keeps a following page from repeating its header. A null or empty
     * preLetter appends every actress with no headers. Whenever the letter changes, the new
     * firstLetter must be non-null for the assertion below.
     */
    fun addItems(preLetter:String?,list:List<PActress>){
        if (list.isEmpty()){
            return
        }
        if (preLetter.isNullOrEmpty()){
            addListAvatarItem(list)
            return
        }

        var currLetter = preLetter
        for (data in list){
            if (currLetter!=data.firstLetter){
                currLetter =data.firstLetter
                addLetterItem(currLetter!!)
            }
            addAvatarItem(data)
        }
    }

  fun getItems():MutableList<MultiTypeItem>{
      return lists
  }

   fun clearItem(){
       lists.clear()
   }

}
