package com.pelvitec.movie.player.mvp.ui.widget.log

/**
 * Keeps what the player last played (video id and the host's description of the source), so a
 * playback feedback can send it along as the client's failure reason.
 */
object RecordPlayerLog {
    private const val MAX_RECORDS = 5
    private val records = ArrayDeque<String>()

    @Synchronized
    fun recordPlayerLog(videoId: Int, videoInfo: String?) {
        if (records.size == MAX_RECORDS) records.removeFirst()
        records.addLast("$videoId:${videoInfo ?: ""}")
    }

    @Synchronized
    fun fetchPlayerLog(): String = records.joinToString("\n")
}
