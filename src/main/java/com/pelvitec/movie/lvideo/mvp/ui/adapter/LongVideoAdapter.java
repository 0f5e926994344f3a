/*
 * Binds a two-column grid of long-video posters that can switch into an edit mode driven by an
 * HEditHelper. onBindViewHolder adjusts grid margins after the base binding. convert fills the
 * title, price tag, duration, cover and label, then wires either the edit mask or a play click.
 * When no helper is present, edit mode counts as off and items open playback.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.common.use.util.TimeUtils;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.lvideo.R;

import org.simple.eventbus.EventBus;

public class LongVideoAdapter extends HLWBaseAdapter<HEditBean<PosterInfo>, HLWBaseViewHolder> {

    private HEditHelper hEditHelper;

    public LongVideoAdapter() {
        super(R.layout.item_et_long_view);
    }

    @Override
    public void onBindViewHolder(HLWBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Header rows are subtracted so that column parity follows the data list; headers get a
        // negative rawPosition and keep their margins.
        int rawPosition = position - getHeaderLayoutCount();
        if (getRecyclerView().getLayoutManager() instanceof GridLayoutManager) {
            //每行2个，两边距离12，中间距离 2.5
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (rawPosition >= 0) {
                // Even data positions are the left column (12dp outside, 2.5dp inside) and odd
                // ones the right column, so rawPosition 3 gets 2.5dp start and 12dp end.
                if (rawPosition % 2 == 0) {
                    layoutParams.setMarginStart((int) DeviceUtils.dpToPixel(mContext, 12));
                    layoutParams.setMarginEnd((int) DeviceUtils.dpToPixel(mContext, 2.5f));
                } else {
                    layoutParams.setMarginStart((int) DeviceUtils.dpToPixel(mContext, 2.5f));
                    layoutParams.setMarginEnd((int) DeviceUtils.dpToPixel(mContext, 12));
                }
            }
        }
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, HEditBean HEditBean) {
        // With a helper, the edit icon is bound to this item and taps on the mask go to the
        // helper's edit handling.
        if (hEditHelper != null) {
            ImageView uploadEdit = helper.getView(R.id.img_edit);
            hEditHelper.bindItemView(uploadEdit, HEditBean);
            helper.getView(R.id.rl_av_mask).setOnClickListener(new HOnClickListener(100) {
                @Override
                public void onMultiClick(View v) {
                    hEditHelper.onEditOnClick(uploadEdit, HEditBean);
                }
            });
        }

        PosterInfo data = (PosterInfo) HEditBean.getData();
        helper.getmHImageConfig().providerPlaceholderPosterHorizontal();
        helper.setText(R.id.tv_card_title, StringUtils.emptyString(data.getName()));
        // The mask's setGone flag is true only while a helper exists and reports edit mode.
        helper.setGone(R.id.rl_av_mask, hEditHelper != null && hEditHelper.isEdit());

        //0-免费 2-付费，其他不显示标签
        if (((PosterInfo) HEditBean.getData()).isIsFree() == 0) {
            helper.setGone(R.id.iv_vip, true);
            helper.setImageResource(R.id.iv_vip, R.mipmap.home_cover_tag_free);
        } else if (((PosterInfo) HEditBean.getData()).isIsFree() == 2) {
            helper.setGone(R.id.iv_vip, true);
            helper.setImageResource(R.id.iv_vip, R.mipmap.home_cover_tag_pay);
        } else {
            helper.setGone(R.id.iv_vip, false);
        }
        // The duration is multiplied by 1000 before stringForTime, so a value of 90 is passed as
        // 90000.
        String time = TimeUtils.stringForTime(data.getDuration() * 1000);
        helper.setText(R.id.tv_time, time);

        ImageView ivCardImage = helper.getView(R.id.iv_card_image);

        // The cover URL is set only when the image bundle and its horizontal-large entry are both
        // present.
        if (data.getVodImgRs() != null && data.getVodImgRs().getHorizontalLarge() != null) {
            helper.setImageUrl(ivCardImage, data.getVodImgRs().getHorizontalLarge(), false);
        }

        ImageView img_label = helper.getView(R.id.iv_label);
        if (!TextUtils.isEmpty(data.getLabelUrl())) {
            img_label.setVisibility(View.VISIBLE);
            helper.setImageUrl(img_label, data.getLabelUrl(), false);
        } else {
            img_label.setVisibility(View.GONE);
        }

        // The play click is attached only outside edit mode; it posts the poster id on the event
        // bus under the entry_play tag.
        if (hEditHelper == null || !hEditHelper.isEdit()) {
            helper.setOnClickListener(R.id.ll_root, new HOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    EventBus.getDefault().post(data.getId(), "entry_play");
                }
            });
        }
    }
}
