/*
 * Pairs a log's name with its path; both default to null.
 */
package com.dramenia.lib.data.db.entity

data class LogInfo(
    var logName: String? = null,
    var logPath: String? = null
)
