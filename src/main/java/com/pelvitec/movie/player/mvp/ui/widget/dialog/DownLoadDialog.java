/*
 * Shows a dialog for choosing a download resolution from a two-column grid, with a line giving the
 * session user's remaining download count, and posts the chosen entry on the event bus. The list
 * can arrive through refreshData before or after initView has run. If it arrives first, it is only
 * stored, and setupView later hands it to the adapter. If it arrives after, refreshData updates
 * the count text and the adapter at once. On confirm the item at the adapter's selected position
 * is posted under the "download_video" tag.
 */
package com.pelvitec.movie.player.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.view.HDialog;
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.player.mvp.ui.adapter.ResolutionAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;

public class DownLoadDialog extends HDialog {
     @Override
     public int contentResId() {
          return com.pelvitec.movie.player.R.layout.dialog_player_download;
     }
     private RecyclerView rvResolution;
     private TextView tvTitle, tvCancel, tvConfirm, tvDownCount;
     private ResolutionAdapter resolutionAdapter;
     /**
      * Raw list whose items are cast to ResourceEntity by getResolutionType; it stays null until
      * refreshData is called.
      */
     List mList;
     /**
      * 0 means no resolution has been set, so getResolutionType falls back to the first entry's
      * resolution.
      */
     private int resolutionType = 0;

     public DownLoadDialog(Context context) {
          super(context, R.style.Dialog_base);
     }

     @Override
     public void initView() {
          tvTitle = findViewById(com.pelvitec.movie.player.R.id.tv_title);
          rvResolution = findViewById(com.pelvitec.movie.player.R.id.rv_resolution);
          tvCancel = findViewById(com.pelvitec.movie.player.R.id.tv_cancel);
          tvConfirm = findViewById(com.pelvitec.movie.player.R.id.tv_confirm);
          tvDownCount = findViewById(com.pelvitec.movie.player.R.id.tv_down_count);
          // setupView uses the views found above, so it must run after these lookups.
          setupView();
          getWindow().setWindowAnimations(R.style.dialogWindowAnim);
     }


     private void setupView() {
          //设置提示文案
          setDownloadCount();
          tvCancel.setOnClickListener(view -> dismiss());
          tvConfirm.setOnClickListener(new HOnClickListener() {
               @Override
               public void onMultiClick(View v) {
                    dismiss();
                    // The adapter's current position picks the posted entry, so mList must be the
                    // same list the adapter was filled with.
                    EventBus.getDefault().post(mList.get(resolutionAdapter.getPosition()), "download_video");
               }
          });
          rvResolution.setLayoutManager(new GridLayoutManager(getContext(),2));
          resolutionAdapter = new ResolutionAdapter(com.pelvitec.movie.player.R.layout.item_player_download_resolution, true);
          rvResolution.setAdapter(resolutionAdapter);
          // When refreshData has not run yet, the grid stays empty until it does.
          if (mList != null) {
               resolutionAdapter.refreshData(mList, getResolutionType());
          }
     }

     public void refreshData(List mList) {
          this.mList = mList;
          // A null adapter means initView has not run and tvDownCount is not looked up yet, so
          // only the list is stored here.
          if (resolutionAdapter != null) {
               setDownloadCount();
               resolutionAdapter.refreshData(mList, getResolutionType());
          }
     }
     public void setDownloadCount() {
          SessionUser sessionUser = SessionManager.getDefault().getSessionUser();
          String surplus = "";
          // Unlimited users see the template filled with the unlimited label. Users with a daily
          // quota see remaining over total, e.g. 3 left of 5 gives "3/5". Any other user gets an
          // empty string, and the line is hidden.
          if (sessionUser.isViewNoLimit()) {
               surplus = String.format(getContext().getString(com.pelvitec.movie.player.R.string.player_cache_num), getContext().getString(com.pelvitec.movie.player.R.string.common_unlimited));
          } else if (sessionUser.getViewEveryday() > 0) {
               surplus = String.format(getContext().getString(com.pelvitec.movie.player.R.string.player_cache_num), sessionUser.getViewElse() + "/" + sessionUser.getViewEveryday());
          }
          if (StringUtils.isNotEmpty(surplus)) {
               tvDownCount.setVisibility(View.VISIBLE);
               tvDownCount.setText(surplus);
          } else {
                    tvDownCount.setVisibility(View.GONE);
          }
     }

     public int getResolutionType() {
          // Reading index 0 needs mList to hold at least one ResourceEntity whenever no type has
          // been set.
          if (resolutionType == 0) {
               return ((ResourceEntity) mList.get(0)).getResolution();
          }
          return resolutionType;
     }

     public void setResolutionType(int resolutionType) {
          this.resolutionType = resolutionType;
     }
}
