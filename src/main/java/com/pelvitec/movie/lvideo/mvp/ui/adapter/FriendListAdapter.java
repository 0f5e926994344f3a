/*
 * Binds uploader rows with an avatar, a name and a follow button whose label follows isNotice. The
 * avatar is a child click, while the follow button reports the row's data index to the callback.
 * refreshAttention takes that same index and redraws the row once its state has changed.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.lvideo.R;

/**
 * The followed uploaders or the fans of a user, with a follow button on each.
 */
public class FriendListAdapter extends HLWBaseAdapter<ShortAuthorRep, HLWBaseViewHolder> {

    private OnClickCallBack onClickCallBack;

    public FriendListAdapter() {
        super(R.layout.item_lvideo_friend);
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, ShortAuthorRep item) {
        helper.setImageUrl(R.id.iv_head, item.getUpAvatar());
        helper.setText(R.id.tv_name, item.getUpName());
        // The label is chosen from isNotice on every bind, so a redrawn row shows the current
        // follow state.
        helper.setText(R.id.tv_attention, mContext.getString(item.isNotice() ? R.string.svideo_attentioned : R.string.svideo_attention));
        helper.addOnClickListener(R.id.iv_head);
        helper.getView(R.id.tv_attention).setOnClickListener(v -> {
            if (onClickCallBack != null) {
                // Sends the data index, which is the adapter position minus the headers; the
                // callback looks up the item itself.
                onClickCallBack.OnLike(helper.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
    }

    /** Shows the follow state of the row again after it changed. */
    public void refreshAttention(int position) {
        // Adds the header count back to turn the data index into an adapter position.
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public interface OnClickCallBack {
        void OnLike(int position);
    }
}
