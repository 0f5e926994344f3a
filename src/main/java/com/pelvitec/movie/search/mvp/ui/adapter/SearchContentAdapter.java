/*
 * Shows each suggestion string as a row and colours where the text last given to setContent
 * appears in it. setContent only stores the text, so rows already shown keep their old colouring
 * until they are bound again.
 */
package com.pelvitec.movie.search.mvp.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvitec.movie.search.R;

/**
 * The suggestions under the search box; the typed words are marked in each suggestion.
 */
public class SearchContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String content = "";

    public SearchContentAdapter() {
        super(R.layout.item_search_content);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String text = item == null ? "" : item;
        SpannableString span = new SpannableString(text);
        // Only the first match is coloured, and the match is case-sensitive. For example, content
        // "ab" in "xabab" colours characters 1 to 3 only. An empty content gives -1, so nothing is
        // coloured.
        int start = TextUtils.isEmpty(content) ? -1 : text.indexOf(content);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.search_keyword)),
                    start, start + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_content, span);
    }
}
