package com.dramenia.lib.widget.dialog.listener

/** The input popup closed (onCancel with the text typed), sent (onConfirm), or its text became sendable or not. */
interface OnInputCallBack {
    fun onCancel(content: String)
    fun onConfirm(content: String)
    fun setBtnStatus(status: Boolean)
}
