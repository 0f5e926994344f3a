/*
 * Parcelable video entry with a name, an image holder and a duration, plus a helper that formats
 * the duration as text.
 */
package com.pelvitec.movie.home.mvp.model.entity.rep

import android.annotation.SuppressLint
import android.os.Parcelable
import com.common.use.util.TimeUtils
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ModuleVod(
    var duration: Int = 0,
    var id: Int? = 0,
    var imgLocationType: Int? = 0,
    var name: String? = null,
    var upTime: Int? = 0,
    var vodImgRs: VodImgRs? = null
) : Parcelable {
    /**
     * Multiplies duration by 1000 before formatting, so duration is read as seconds. For example,
     * 90 is passed to TimeUtils.stringForTime as 90000.
     */
    fun getDuration_2(): String {
        return TimeUtils.stringForTime(duration * 1000)

    }
}
