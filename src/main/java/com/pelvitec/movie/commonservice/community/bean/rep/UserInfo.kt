/*
 * Holds a user's profile as a Parcelable value, with helpers that map raw vipType and relation
 * codes to a VIP level and follow state.
 */
package com.pelvitec.movie.commonservice.community.bean.rep

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class UserInfo(
    var upUid : Int?=null,
    var nickName : String?=null,
    var avatarUrl : String?=null,
    var relation : Int?=null,
    var attestType : Int?=null,
    var createFlag : Boolean,
    var gender : String?=null,
    var vipType : Int?=null
): Parcelable {


    // Maps vipType to a VIP level: 0 for none or unknown, otherwise 1 to 3
    fun checkVip() : Int{
        return when{
            vipType == null -> 0
            // Code 6 joins 1 to 3; codes 4, 5 and above 10 fall to 0.
            vipType == 1 || vipType == 2 || vipType == 3 || vipType == 6 -> 1
            vipType == 7 || vipType == 8 -> 2
            vipType == 9|| vipType == 10 -> 3
            else -> 0
        }
    }

    fun checkFellow(): Boolean {
        // True only for relation -1, 1 or 3; null yields false.
        if (relation!=null && relation == -1 || relation!=null && relation==1 || relation!=null && relation==3){
            return true
        }
        return false
    }

    fun checkShowFellow(): Boolean{
        // Exact negation of checkFellow, so a null relation returns true.
        if (relation!=null && relation == -1 || relation!=null && relation==1 || relation!=null && relation==3){
            return false
        }
        return true
    }


    /**
     * True when upUid is null or differs from id; false only on a match.
     */
    fun checkSelf(id : Int) : Boolean{
        if (upUid==null){
            return true
        }
        if (upUid!=id){
            return true
        }
        return false
    }
}
