/*
 * Builds InputFilters for email fields. One filter removes characters outside a fixed email set,
 * one caps the part before '@', and a LengthFilter caps the total. emailFilters returns them in
 * that order. Android runs filters in array order, each one seeing the previous filter's output.
 */
package com.pelvitec.movie.user.widget

import android.text.InputFilter

/**
 * 邮箱输入过滤器：限制合法字符 + 输入长度上限。
 *
 * 只保留邮箱合法字符（字母/数字/@/./_/-/+/%），其它字符（中文/emoji/标点）按位置剔除；
 * 整体长度由 LengthFilter 限制。
 */
object EmailInputFilters {

    private val EMAIL_CHAR: InputFilter = InputFilter { source, start, end, _, _, _ ->
        val sb = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '@' || c == '.' || c == '_' || c == '-' || c == '+' || c == '%') {
                sb.append(c)
            }
        }
        // Example: "a中b" becomes "ab". Returning null when nothing was removed keeps the source
        // unchanged, spans included.
        if (sb.length == end - start) null else sb.toString()
    }

    /**
     * 字符过滤 + local-part 40 + 整体 80。
     * 超上限时丢弃 local-part 新增字符并保留 @domain 部分。
     */
    fun emailFilters(): Array<InputFilter> =
        arrayOf(
            EMAIL_CHAR,
            localPartLength(40),
            InputFilter.LengthFilter(80),
        )

    /** 限制 local-part（@ 之前）长度 */
    fun localPartLength(max: Int): InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val atIdx = dest.indexOf('@')
        // Edits after '@' are never limited here; only the overall LengthFilter applies to them.
        if (atIdx >= 0 && dstart > atIdx) return@InputFilter null
        val localEnd = if (atIdx < 0) dest.length else atIdx
        val removed = (minOf(dend, localEnd) - dstart).coerceAtLeast(0)
        val srcLocal = source.subSequence(start, end)
        val srcAt = srcLocal.indexOf('@')
        val added = if (srcAt >= 0) srcAt else srcLocal.length
        // removed counts only the replaced characters that lie in the local part, and added counts
        // the inserted characters before any '@' in the source.
        val resultLocal = localEnd - removed + added
        if (resultLocal <= max) {
            null
        } else {
            // Example: local part "abcdef", max 8, inserting "xyz" gives resultLocal 9, so allowed
            // is 2 and "xy" is kept. Any "@..." tail in the source is appended unchanged.
            val allowed = (added - (resultLocal - max)).coerceAtLeast(0)
            val atPart = if (srcAt >= 0) srcLocal.subSequence(srcAt, srcLocal.length).toString() else ""
            source.subSequence(start, start + allowed).toString() + atPart
        }
    }
}
