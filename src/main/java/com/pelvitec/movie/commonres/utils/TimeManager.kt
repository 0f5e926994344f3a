package com.pelvitec.movie.commonres.utils

/**
 * Service hours as the session keeps them: start and end hour, e.g. {"10","20"} shown as
 * "10:00-20:00". An hour that is not a number is shown as it is.
 */
object TimeManager {

    fun getServiceTime(hours: Array<String>): String {
        val start = hours.getOrNull(0) ?: "0"
        val end = hours.getOrNull(1) ?: "0"
        return "${clock(start)}-${clock(end)}"
    }

    private fun clock(hour: String): String {
        val h = hour.trim().toIntOrNull() ?: return hour
        return String.format("%02d:00", h)
    }
}
