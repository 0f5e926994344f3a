/*
 * Binds each list row from an HEditBean wrapping a PublicVideoPage, showing either a deleted-item
 * layout or a full row with poster, likes, title, download flag, price, state, income and buyer
 * count. The constructor's type and videoType shape each row: type picks between the state and
 * reason link or the share and top controls and decides whether playback is allowed. videoType
 * picks poster placeholders and sizes. An optional HEditHelper switches row taps between selection
 * and playback, and setTop enables a mode where taps are ignored and a top toggle appears. User
 * actions leave the adapter only through OnClickCallBack.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonres.utils.MoneyUnitUtils;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.content.bean.PublicVideoPage;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.lvideo.R;

/**
 * shipeiqi
 */
public class WorksItemAdapter extends HLWBaseAdapter<HEditBean<PublicVideoPage>, HLWBaseViewHolder> {


    /**
     * When null, convert installs no row click listener, so rows can neither be selected nor
     * played. The other edit checks treat null as not editing.
     */
    private HEditHelper hEditHelper;
    /**
     * Only 0, 1 and 2 are compared. 0 shows share and top controls and hides the state label. Any
     * nonzero value shows the state label and the reason link. 1 lets toll items be selected in
     * edit mode, and both 1 and 2 block playback with a toast.
     */
    private int type;
    /**
     * The setter only stores the flag, so rows already bound keep their old look until they are
     * bound again.
     */
    private boolean isTop = false;

    /**
     * 1 selects horizontal placeholders and the wide, short card. Any other value gets the
     * vertical ones. It is also passed to the data getters for image, title and like count.
     */
    private int videoType;

    public WorksItemAdapter(int type, int videoType) {
        super(R.layout.adapter_works_item);
        this.type = type;
        this.videoType = videoType;
    }

    public void sethEditHelper(HEditHelper hEditHelper) {
        this.hEditHelper = hEditHelper;
    }

    private OnClickCallBack clickCallBack;

    public void setClickCallBack(OnClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    /**
     * Edit binding and the row listener are set up before the deleted-state check, so deleted rows
     * can still be selected. Tapping one outside edit mode reaches onClickPlay, which shows the
     * deleted toast.
     */
    @Override
    protected void convert(HLWBaseViewHolder holder, HEditBean item) {
        PublicVideoPage data = (PublicVideoPage) item.getData();
        if (hEditHelper != null) {
            ImageView imageView = holder.getView(R.id.img_edit);
            hEditHelper.bindItemView(imageView, item);
            // bindItemView runs first, and this branch then overwrites its image. For example, a
            // toll item in edit mode with type 2 gets the mask and the grey circle. With type 1 it
            // keeps the helper's image and no mask.
            if (data.isToll() && hEditHelper.isEdit() && type != 1) {
                holder.getView(R.id.rl_av_mask).setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_grey_circle);
            } else {
                holder.getView(R.id.rl_av_mask).setVisibility(View.GONE);
            }
            // A new listener is made on every bind, capturing this item and data, so a recycled
            // view always acts on the item it currently shows.
            holder.getView(R.id.ll_view).setOnClickListener(new HOnClickListener(100) {

                @Override
                public void onMultiClick(View v) {
                    if (isTop) {
                        return;
                    }
                    if (hEditHelper.isEdit()) {
                        // In edit mode a toll item is ignored unless type is 1, which matches the
                        // mask drawn above.
                        if (data.isToll()) {
                            switch (type) {
                                case 1:
                                    break;
                                default:
                                    return;
                            }
                        }
                        hEditHelper.onEditOnClick(imageView, item);
                    } else {
                        onClickPlay(holder, data);
                    }
                }
            });
        }

        holder.getmHImageConfig().providerMyGreyColorBg();
        // Returning here skips price, state and setImageView, so a deleted row keeps whatever
        // sizing and texts its recycled view last had.
        if (data.getShowState() == 0) {
            holder.getView(R.id.rl_normal).setVisibility(View.GONE);
            holder.getView(R.id.layout_del).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_name, mContext.getString(R.string.error_video_delete));
            return;
        }
        holder.getView(R.id.rl_normal).setVisibility(View.VISIBLE);
        holder.getView(R.id.layout_del).setVisibility(View.GONE);
        if (videoType == 1) {
            holder.getmHImageConfig().providerPlaceholderPosterHorizontal();
        } else {
            holder.getmHImageConfig().providerPlaceholderPosterVertical();
        }
        holder.setImageUrl(R.id.iv_video, data.getImgUrl(videoType));
        holder.setText(R.id.tv_like_num, data.getPublicLikeCount(videoType));
        holder.setText(R.id.tv_name, data.getTitleName(videoType));
        // A value of 0 means not downloadable, and any other value shows the downloadable text.
        holder.setText(R.id.tv_down, data.getCanDownload() == 0 ? mContext.getString(R.string.svideo_not_download) : mContext.getString(R.string.svideo_can_download));

        TextView tvPrice = holder.getView(R.id.tv_price);
        // The raw price goes through MoneyUtils.getRealMoneyCent before formatting, and the total
        // income below is handled the same way.
        MoneyUnitUtils.INSTANCE.setMoneyUnitDefault(tvPrice, MoneyUtils.getRealMoneyCent(data.getPrice()));

        TextView tvState = holder.getView(R.id.tv_state);
        holder.setText(R.id.tv_state, getState(mContext, data.getShowState()));
        // Selected only for states 1 and 3, so states 2 and 4 and any other value render
        // unselected.
        tvState.setSelected(data.getShowState() == 1 || data.getShowState() == 3);
        MoneyUnitUtils.INSTANCE.setMoneyUnitDefault((TextView) holder.getView(R.id.tv_total_income), MoneyUtils.getRealMoneyCent(data.getBuyIncomeTotal()));
        holder.setText(R.id.tv_buy_num, String.format(mContext.getString(R.string.svideo_buy_num), data.getBuyPeopleTotal()));

        setImageView(holder, data);

        TextView textView = holder.getView(R.id.tv_reason);
        holder.setGone(R.id.iv_top, data.isTop());
        // Any nonzero type shows the reason link only for states 2 and 4 and hides share and top.
        if (type != 0) {
            if (data.getShowState() == 2 || data.getShowState() == 4) {
                textView.setVisibility(View.VISIBLE);
                // setPaintFlags replaces every paint flag with underline alone, so anti-aliasing
                // is turned back on afterwards through the paint itself.
                textView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                textView.getPaint().setAntiAlias(true);

                textView.setOnClickListener(new HOnClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // A tap is ignored when there is no callback, in top mode, or while
                        // editing. A blank failure reason falls back to the default audit message.
                        if (null != clickCallBack) {

                            if (isTop) {
                                return;
                            }
                            if (hEditHelper != null && hEditHelper.isEdit()) {
                                return;
                            }
                            String reason = data.getAuditFailedReason();
                            if (StringUtils.isEmpty(reason)) {
                                reason = mContext.getString(R.string.player_audit_refush_msg);
                            }
                            clickCallBack.reason(reason);
                        }
                    }
                });
            } else {
                textView.setVisibility(View.GONE);
            }
            holder.setGone(R.id.iv_share, false);
            holder.setGone(R.id.tv_top, false);
        } else {
            textView.setVisibility(View.GONE);
            holder.setGone(R.id.tv_state, false);

            holder.setGone(R.id.iv_share, true);
            ((ImageView) holder.getView(R.id.iv_share)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallBack.share(data.getId(), videoType, data.getTitleName(videoType));
                }
            });
            //置顶
            holder.setGone(R.id.tv_top, isTop);
            // The background colour and text flip on data.isTop(). The click sends the current
            // flag and layout position, leaving the caller to apply the inverse.
            if (isTop) {
                holder.setBackgroundColor(R.id.tv_top, ContextCompat.getColor(mContext, data.isTop() ? R.color.color_aaa : R.color.color_system1));
                holder.setText(R.id.tv_top, data.isTop() ? mContext.getString(R.string.svideo_cancel_top) : mContext.getString(R.string.svideo_set_top));
                ((TextView) holder.getView(R.id.tv_top)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickCallBack.setTop(data.getId(), data.isTop(), holder.getLayoutPosition());
                    }
                });
            }
        }
        // Hides share whenever editing or in top mode, overriding the earlier show for type 0.
        if (hEditHelper != null && (hEditHelper.isEdit() || isTop)) {
            holder.setGone(R.id.iv_share, false);
        }
    }

    /**
     * Resizes the card, the row and the margins in place for the poster orientation. The casts
     * assume each view's parent layout in adapter_works_item, so a different parent would throw
     * ClassCastException. For videoType 1 with isLanguage false, the card is 150×100dp, the row
     * 120dp high and the top label 72×100dp. Other videoTypes get a 96×128dp card and a 148dp row.
     */
    public void setImageView(HLWBaseViewHolder holder, PublicVideoPage page) {
        CardView cardView = holder.getView(R.id.cv_normal);
        LinearLayout llView = holder.getView(R.id.ll_view);
        LinearLayout llLayout = holder.getView(R.id.ll_layout);
        LinearLayout llMoney = holder.getView(R.id.ll_money);
        ImageView ivTop = holder.getView(R.id.iv_top);
        TextView tvTop = holder.getView(R.id.tv_top);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        RecyclerView.LayoutParams llViewLp = (RecyclerView.LayoutParams) llView.getLayoutParams();
        LinearLayout.LayoutParams llLayoutLp = (LinearLayout.LayoutParams) llLayout.getLayoutParams();
        LinearLayout.LayoutParams llMoneyLp = (LinearLayout.LayoutParams) llMoney.getLayoutParams();
        RelativeLayout.LayoutParams ivTopLp = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();
        LinearLayout.LayoutParams tvTopLp = (LinearLayout.LayoutParams) tvTop.getLayoutParams();
        // Used for the iv_top margins: 8dp left and top for horizontal posters, 4dp left and 8dp
        // top for vertical ones.
        int margin2 = (int) DeviceUtils.dpToPixel(mContext, 8f);
        int margin1 = (int) DeviceUtils.dpToPixel(mContext, 4f);
        if (videoType == 1) {
            lp.height = (int) DeviceUtils.dpToPixel(mContext, 100f);
            // When isLanguage is true, the card narrows to 110dp and the top label to 62dp. The
            // right margin of llLayout drops from 16dp to 10dp in top mode.
            if (RunEnv.getInstance().isLanguage()) {
                lp.width = (int) DeviceUtils.dpToPixel(mContext, 110f);
                tvTopLp.width = (int) DeviceUtils.dpToPixel(mContext, 62f);
                llLayoutLp.setMargins((int) DeviceUtils.dpToPixel(mContext, 10f), (int) DeviceUtils.dpToPixel(mContext, 9f), (int) DeviceUtils.dpToPixel(mContext, isTop ? 10 : 16), (int) DeviceUtils.dpToPixel(mContext, 9f));
            } else {
                lp.width = (int) DeviceUtils.dpToPixel(mContext, 150f);
                tvTopLp.width = (int) DeviceUtils.dpToPixel(mContext, 72f);
                llLayoutLp.setMargins((int) DeviceUtils.dpToPixel(mContext, 10f), (int) DeviceUtils.dpToPixel(mContext, 9f), (int) DeviceUtils.dpToPixel(mContext, 16f), (int) DeviceUtils.dpToPixel(mContext, 9f));
            }
            llViewLp.height = (int) DeviceUtils.dpToPixel(mContext, 120f);
            llMoneyLp.setMargins(0, 0, 0, 0);
            // Only the horizontal layout shows tv_time with the film length, and the vertical
            // branch hides it.
            holder.setGone(R.id.tv_time, true);
            holder.setText(R.id.tv_time, page.getFilmTime());

            ivTopLp.setMargins(margin2, margin2, 0, 0);
            tvTopLp.height = (int) DeviceUtils.dpToPixel(mContext, 100f);
        } else {
            lp.height = (int) DeviceUtils.dpToPixel(mContext, 128f);
            lp.width = (int) DeviceUtils.dpToPixel(mContext, 96f);
            if (RunEnv.getInstance().isLanguage()) {
                tvTopLp.width = (int) DeviceUtils.dpToPixel(mContext, 62f);
            } else {
                tvTopLp.width = (int) DeviceUtils.dpToPixel(mContext, 72f);
            }
            llViewLp.height = (int) DeviceUtils.dpToPixel(mContext, 148f);
            llLayoutLp.setMargins((int) DeviceUtils.dpToPixel(mContext, 10f), (int) DeviceUtils.dpToPixel(mContext, 16f), (int) DeviceUtils.dpToPixel(mContext, 16f), (int) DeviceUtils.dpToPixel(mContext, 16f));
            llMoneyLp.setMargins(0, (int) DeviceUtils.dpToPixel(mContext, 6f), 0, 0);
            holder.setGone(R.id.tv_time, false);
            ivTopLp.setMargins(margin1, margin2, 0, 0);
            tvTopLp.height = (int) DeviceUtils.dpToPixel(mContext, 128f);
        }

    }

    /**
     * Checks run in order: deleted state, then type 1, then type 2, each ending with its own
     * toast. Only other types with a callback reach OnPlay, which gets the adapter position.
     */
    public void onClickPlay(HLWBaseViewHolder holder, PublicVideoPage page) {
        if (page.getShowState() == 0) {
            ToastUtils.showShort(mContext.getString(R.string.error_video_delete));
            return;
        }
        if (type == 1) {
            ToastUtils.showShort(mContext.getString(R.string.svideo_audit_no_play));
            return;
        }
        if (type == 2) {//下架
            ToastUtils.showShort(mContext.getString(R.string.svideo_audit_down_no_play));
            return;
        }
        if (null != clickCallBack) {
            clickCallBack.OnPlay(holder.getAdapterPosition());
        }
    }

    /**
     * Maps states 1 to 4 to their labels. Any other id, including 0, yields an empty string.
     */
    public String getState(Context context, int id) {
        String result = "";
        switch (id) {
            case 1:
                return context.getString(R.string.common_review);
            case 2:
                return context.getString(R.string.common_audit_not_pass);
            case 3:
                return context.getString(R.string.user_work_shelfing);
            case 4:
                return context.getString(R.string.common_removed);
        }
        return result;
    }

    /**
     * The host's hooks for row actions. Each one is called only from the listeners set up in
     * convert and onClickPlay.
     */
    public interface OnClickCallBack {
        void OnPlay(int position);

        /**
         * As called here, id is the video id, id2 the videoType and msg the title.
         */
        void share(int id, int id2, String msg);

        void reason(String msg);

        void setTop(int id, boolean top, int position);
    }
}
