/*
 * Binds comment rows and sends like taps to an OnClickCallBack. The avatar and report taps go
 * through the base adapter's child clicks, while the like text has its own listener that sends the
 * comment id and its data index. After the caller updates the item, refreshLike takes that same
 * data index and redraws the row. The header offset is removed going out and added back coming in,
 * so callers work with data indexes only.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentBean;
import com.pelvitec.movie.lvideo.R;

/**
 * The comments of a video: author, text and likes; the avatar and report are child clicks, a like
 * goes to the callback.
 */
public class CommentAdapter extends HLWBaseAdapter<CommentBean, HLWBaseViewHolder> {

    /**
     * Optional; like taps are ignored while it is null.
     */
    private OnClickCallBack onClickCallBack;

    public CommentAdapter() {
        super(R.layout.item_lvideo_comment);
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, CommentBean item) {
        helper.setImageUrl(R.id.iv_head, item.getAvatarUrl());
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_content, item.getContent());
        bindLike(helper, item);
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.ll_report);
        // The listener is set again on each bind, so it captures the item now in this row.
        helper.getView(R.id.tv_like).setOnClickListener(v -> {
            if (onClickCallBack != null) {
                // Converts the adapter position to a data index; for example, with 1 header, a row
                // at adapter position 3 reports 2.
                onClickCallBack.OnLike(item.getId(), helper.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
    }

    private void bindLike(HLWBaseViewHolder helper, CommentBean item) {
        helper.setText(R.id.tv_like, NumberUtils.formatNumToW(item.getLikeNum()));
        // The like state is shown through the view's selected state, which the layout presumably
        // styles.
        helper.getView(R.id.tv_like).setSelected(item.getLikeFlag());
    }

    /** Shows the like state of the row again after it changed. */
    public void refreshLike(int position) {
        // Adds the header count back, so refreshLike(2) with 1 header redraws adapter position 3.
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public interface OnClickCallBack {
        void OnLike(int id, int position);
    }
}
