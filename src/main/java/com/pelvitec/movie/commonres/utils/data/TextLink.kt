/*
 * Finds the web addresses in a TextView's text with the platform's URL pattern and puts a
 * clickable span over each match. The view's text and touch handling are replaced only when at
 * least one match was found, so text without addresses stays as it was. Each span keeps its own
 * matched string and the context passed in.
 */
package com.pelvitec.movie.commonres.utils.data

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.pelvitec.movie.commonres.R
import com.pelvitec.movie.commonres.utils.WebViewUtils

/**
 * Makes the web addresses in a message tappable; a tap opens the address in the app's web page.
 */
class TextLink {

    fun textClick(context: Context, textView: TextView?) {
        val view = textView ?: return
        val text = view.text ?: return
        val spannable = SpannableString(text)
        val matcher = Patterns.WEB_URL.matcher(text)
        var found = false
        while (matcher.find()) {
            found = true
            val url = matcher.group()
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val full = if (url.startsWith("http")) url else "http://$url"
                    WebViewUtils.startWebViewActivity(context, full, context.getString(R.string.dialog_toast_url_error))
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod is what passes taps on to the ClickableSpans; without it the spans
        // would not respond.
        if (found) {
            view.text = spannable
            view.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
