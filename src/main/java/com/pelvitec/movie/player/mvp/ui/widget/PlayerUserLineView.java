package com.pelvitec.movie.player.mvp.ui.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.movie.commonres.CacheManager;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.widget.player.PlayerUserLine;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.ui.adapter.PlayerSettingAdapter;

import java.util.List;

public class PlayerUserLineView extends BasePlayerDialogView<List> {

    private RecyclerView recyclerView;

    private PlayerSettingAdapter playerSettingAdapter;

    private PopupWindowService mPopupWindowService;

    public PlayerUserLineView(Context context) {
        super(context);
    }

    @Override
    protected int getViewForRes() {
        return R.layout.view_video_clarity_layout;
    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView = contentView.findViewById(R.id.recycler_view);
        mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        initData();
    }

    /**
     * Each call creates a new layout manager and adapter, so calling it again for another URL
     * replaces the previous list and its listener. initView must have run first, because
     * recyclerView is used directly.
     */
    public void initRecyclerView(String videoUrl){

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        playerSettingAdapter = new PlayerSettingAdapter();
        recyclerView.setAdapter(playerSettingAdapter);
        playerSettingAdapter.sethOnItemClickListener(new HLWBaseAdapter.HOnItemClickListener<PlayerUserLine>() {
            @Override
            public void onItemClick(View v, PlayerUserLine model) {

                // Ignore a click on the line that is already selected
                for (PlayerUserLine item : playerSettingAdapter.getData()) {
                    if (item.getItemSelect() && item.getItemId() == model.getItemId()) {
                        return;
                    }
                }

                // Item ids 0 to 4 pick the normal, VIP, SVIP, IPFS and CDN handlers. Any other id
                // calls no handler but still reaches the CacheManager update below. If the
                // callback on this view does not implement IChangeLineCallback, the casts throw
                // ClassCastException.
                switch (model.getItemId()) {
                    case 0:
                        if (playerDialogCallback != null) {
                            ((IChangeLineCallback) playerDialogCallback).changeNormalLine();
                        }
                        break;
                    case 1:
                        // Without free-play permission the VIP dialog is shown, and the early
                        // return skips the CacheManager update, so the stored selection stays on
                        // the previous line.
                        if (!SessionManager.getDefault().isFreePlayPermissions()) {
                            mPopupWindowService.vipLineDialog(mContext);
                            return;
                        }else {
                            if (playerDialogCallback != null) ((IChangeLineCallback) playerDialogCallback).changeVipLine();
                        }
                        break;
                    case 2:
                        // Either SVIP or SSVIP status unlocks this line. With neither, the SVIP
                        // dialog is shown and the selection is not stored.
                        if (!SessionManager.getDefault().isSVIP() && !SessionManager.getDefault().isSSVIP()) {
                            mPopupWindowService.svipLineDialog(mContext);
                            return;
                        }else {
                            if (playerDialogCallback != null) ((IChangeLineCallback) playerDialogCallback).changeSVipLine();
                        }
                        break;
                    case 3:
                        if (playerDialogCallback != null)
                            ((IChangeLineCallback) playerDialogCallback).changeIPFS();
                        break;
                    case 4:
                        if (playerDialogCallback != null)
                            ((IChangeLineCallback) playerDialogCallback).changeCDN();
                        break;
                }
                // Reached only when no return fired above. The selection is saved even when
                // playerDialogCallback is null.
                CacheManager.INSTANCE.selectPlayerUserLine(model.getItemId());
            }
        });
        List<PlayerUserLine> userLines = CacheManager.INSTANCE.fetchPlayerUserLine(videoUrl);
        playerSettingAdapter.setNewData(userLines);

    }

    @Override
    protected void initData() {
        super.initData();

    }

    public interface IChangeLineCallback extends PlayerDialogCallback {

        void changeNormalLine();

        void changeVipLine();

        void changeSVipLine();

        void changeIPFS();

        void changeCDN();

    }

    @Override
    public void onClick(View v) {

    }

}
