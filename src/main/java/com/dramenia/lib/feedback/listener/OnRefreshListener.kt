package com.dramenia.lib.feedback.listener

/** Told when the question form changes, so the submit button can follow it. */
interface OnRefreshListener {
    fun onRefresh()
}
