/*
 * Binds a three-column grid of short-video covers with like counts, and shares edit-mode behaviour
 * through an HEditHelper set by sethEditHelper. Margins are adjusted after the base binding so
 * that columns are split by thin gaps with no outer margin. Outside edit mode, a tap packs the
 * video id, a type string and the current user id into a Bundle, caches the helper's data as JSON,
 * and routes to the video info screen.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.GsonUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.lvideo.R;

public class ShortVideoAdapter extends HLWBaseAdapter<HEditBean<LVideoPage>, HLWBaseViewHolder> {
    private HEditHelper hEditHelper;

    public ShortVideoAdapter() {
        super(R.layout.item_short_video);
    }

    public void sethEditHelper(HEditHelper hEditHelper) {
        this.hEditHelper = hEditHelper;
    }

    @Override
    public void onBindViewHolder(HLWBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // rawPosition % 3 picks the column: 0 is left (0 start, 0.75dp end), 1 is middle (0.75dp
        // on both sides), 2 is right (0.75dp start, 0 end); rawPosition 5 gives 2, the right
        // column.
        int rawPosition = position - getHeaderLayoutCount();
        if (getRecyclerView().getLayoutManager() instanceof GridLayoutManager) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (rawPosition >= 0) {
                switch (rawPosition % 3) {
                    case 0:
                        layoutParams.setMarginStart(0);
                        layoutParams.setMarginEnd((int) DeviceUtils.dpToPixel(mContext, 0.75f));
                        break;
                    case 1:
                        layoutParams.setMarginStart((int) DeviceUtils.dpToPixel(mContext, 0.75f));
                        layoutParams.setMarginEnd((int) DeviceUtils.dpToPixel(mContext, 0.75f));
                        break;
                    case 2:
                        layoutParams.setMarginStart((int) DeviceUtils.dpToPixel(mContext, 0.75f));
                        layoutParams.setMarginEnd(0);
                        break;
                }
            }
        }
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, HEditBean lVideoPage) {
        // A non-null helper binds the edit icon and sends mask taps to its edit handler.
        if (hEditHelper != null) {
            ImageView uploadEdit = helper.getView(R.id.img_edit);
            hEditHelper.bindItemView(uploadEdit, lVideoPage);
            helper.getView(R.id.rl_av_mask).setOnClickListener(new HOnClickListener(100) {
                @Override
                public void onMultiClick(View v) {
                    hEditHelper.onEditOnClick(uploadEdit, lVideoPage);
                }
            });
        }

        // isEdit is called here without a null check, so sethEditHelper must be called before any
        // item is bound.
        helper.setGone(R.id.rl_av_mask, hEditHelper.isEdit());

        LVideoPage data = (LVideoPage) lVideoPage.getData();
        helper.getmHImageConfig().providerPlaceholderPosterVertical();
        helper.setImageUrl(R.id.iv_image, data.getCoverAddr());
        // The like count is shown as a raw number, with no formatting.
        helper.setText(R.id.iv_goods, "" + data.getLikeCount());
        // While editing, no item click is set here.
        if (!hEditHelper.isEdit()) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //详情页
                    Bundle bundle = new Bundle();
                    bundle.putInt("video_id", data.getId());
                    bundle.putString("type", "shortVideoBuy");
                    bundle.putInt("DATA", SessionManager.getDefault().getSessionUser().getUserId());
                    // The helper's whole data list is stored as JSON under tag_list before
                    // navigation, so it is already in the session cache when the route opens.
                    SessionManager.getDefault().putCommonCache("tag_list",
                            GsonUtils.toJson(hEditHelper.getData()));
                    Utils.navigation(AppManager.getAppManager().getTopActivity(),
                            "/little_video/LVideoInfoActivity", bundle);
                }
            });
        }
    }
}
