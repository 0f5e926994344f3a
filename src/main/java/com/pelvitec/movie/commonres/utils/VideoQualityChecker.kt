package com.pelvitec.movie.commonres.utils

import android.content.Context
import com.pelvitec.movie.commonres.R
import org.json.JSONObject

/**
 * The quality an uploaded video must reach. The rule is "minWidth,minHeight,minBitrate" (pixels,
 * pixels, kbit/s) as the upload settings give it; a missing or unreadable rule accepts every
 * video. The shorter side is checked against the smaller of the two sizes, so portrait and
 * landscape videos are treated alike.
 */
object VideoQualityChecker {

    /** null when the video passes, else the message to show. */
    @JvmStatic
    fun checkOrNull(context: Context, rule: Any?, width: Int, height: Int, bitrateKbps: Long): String? {
        val parts = rule?.toString()?.split(",")?.mapNotNull { it.trim().toIntOrNull() } ?: return null
        if (parts.size < 3) return null
        val minShort = minOf(parts[0], parts[1])
        val minLong = maxOf(parts[0], parts[1])
        val short = minOf(width, height)
        val long = maxOf(width, height)
        if (short < minShort || long < minLong) {
            return context.getString(R.string.common_video_quality_size, minLong, minShort)
        }
        if (bitrateKbps in 1 until parts[2]) {
            return context.getString(R.string.common_video_quality_bitrate, parts[2])
        }
        return null
    }

    /**
     * The video stream's bit rate in kbit/s, read from the probe output (its "streams" list, the
     * video stream's "bit_rate" in bit/s), else from the container's rate given as fallback.
     */
    @JvmStatic
    fun parseVideoStreamBitrate(probeJson: String?, fallback: Any?): Long {
        try {
            val streams = JSONObject(probeJson ?: "").optJSONArray("streams")
            if (streams != null) {
                for (i in 0 until streams.length()) {
                    val stream = streams.getJSONObject(i)
                    if (stream.optString("codec_type") == "video") {
                        val rate = stream.optString("bit_rate").toLongOrNull()
                        if (rate != null && rate > 0) return rate / 1000
                    }
                }
            }
        } catch (e: Exception) {
            // not JSON: use the fallback
        }
        val rate = fallback?.toString()?.toDoubleOrNull()?.toLong() ?: 0L
        return rate / 1000
    }
}
