/*
 * Pages through a video's preview thumbnails in a full-width dialog. setData turns a PPreview into
 * one image URL for each entry in its seconds list. show(pos, isCanPlay) chooses the starting page
 * and whether the jump button appears. position is shared by the pager listener, the arrow buttons
 * and setTimeData. Page n is always paired with getSecond().get(n). The counter reads
 * "current/total" with the part from the slash onward tinted. The jump button closes the dialog
 * and reports the current thumbnail's second through PreviewClick.
 */
package com.pelvitec.movie.player.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.common.use.delayclick.HOnClickListener;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonservice.ad.bean.PPreview;
import com.pelvitec.movie.player.mvp.ui.adapter.PreviewHotspotAdapter;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PreviewDialog extends Dialog {
    private ViewPager vpViewPager;
    private ImageView ivLast, ivNext;
    private PPreview mPreviewJpg;
    private TextView tvHotspot, tvHotspotInto;
    /**
     * Holds the image URLs in the same order as PPreview.getSecond(), so a pager index also
     * indexes the seconds list.
     */
    private List mList = new ArrayList<String>();
    /**
     * Index of the current page, kept in sync by onPageSelected and read by setTimeData and the
     * jump button.
     */
    private int position = 0;
    PreviewClick previewClick;
    PreviewHotspotAdapter mAdapter;
    /**
     * Decides in setTimeData whether the jump button is shown.
     */
    boolean isCanPlay = true;

    public void setPreviewClick(PreviewClick previewClick) {
        this.previewClick = previewClick;
    }

    public PreviewDialog(Context context) {
        super(context, R.style.Dialog_base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pelvitec.movie.player.R.layout.dialog_hotspot);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置宽度
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        window.setWindowAnimations(R.style.dialogWindowAnim);
        initView();
    }

    private void initView() {
        vpViewPager = findViewById(com.pelvitec.movie.player.R.id.vp_view_pager);
        ivLast = findViewById(com.pelvitec.movie.player.R.id.iv_last);
        ivNext = findViewById(com.pelvitec.movie.player.R.id.iv_next);
        tvHotspot = findViewById(com.pelvitec.movie.player.R.id.tv_hotspot);
        tvHotspotInto = findViewById(com.pelvitec.movie.player.R.id.tv_hotspot_into);
        // The previous arrow is hidden on the first page and the next arrow on the last. With a
        // single thumbnail both are hidden.
        ivLast.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ivNext.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
        mAdapter = new PreviewHotspotAdapter(getContext(), mList);
        vpViewPager.setAdapter(mAdapter);
        vpViewPager.setCurrentItem(position);
        // Position 2 of 5 thumbnails, for example, shows "3/5".
        setText((position + 1) + "/" + mList.size());
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String text = (position + 1) + "/" + mList.size();
                setText(text);
                ivLast.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                ivNext.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
                // The new index is stored before setTimeData reads it.
                PreviewDialog.this.position = position;
                setTimeData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivLast.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The arrows only move the index. onPageSelected then refreshes the counter, the
                // arrows and the jump text. Hiding the arrows at the ends keeps the index within
                // range.
                --position;
                vpViewPager.setCurrentItem(position);
            }
        });
        ivNext.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                ++position;
                vpViewPager.setCurrentItem(position);
            }
        });
        tvHotspotInto.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
                // The seconds value for the current page is what PreviewClick receives.
                int pos = mPreviewJpg.getSecond().get(position);
                if (previewClick != null) {
                    previewClick.onPreviewClick(pos);
                }
            }
        });
        // Reads mPreviewJpg, so setData must have been given a non-null preview before the first
        // show.
        setTimeData();
    }

    public void setTimeData() {
        int pos = mPreviewJpg.getSecond().get(position);
        // The stored value is in seconds and stringForTime takes milliseconds, hence the factor of
        // 1000. For example, 75 s is passed as 75000.
        tvHotspotInto.setText(String.format(getContext().getString(com.pelvitec.movie.player.R.string.player_jump_time), CommonUtil.stringForTime(pos * 1000)));
        tvHotspotInto.setVisibility(isCanPlay?View.VISIBLE:View.GONE);
    }

    public void setText(String text) {
        SpannableString style = new SpannableString(text);
        // The span runs from the slash to the end of the text. In "3/5" that covers "/5", from
        // index 1 to 3. The text must contain a slash, because indexOf returns -1 otherwise.
        int end = text.indexOf("/");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), com.pelvitec.movie.player.R.color.text_99));
        style.setSpan(foregroundColorSpan, end, text.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvHotspot.setText(style);
    }

    public void setData(PPreview preview) {
        this.mPreviewJpg = preview;
        // Each second is filled into preview.getUrl() with String.format. The result is then
        // passed through HImageConfig.getImgUrlOutside.
        List list = new ArrayList<String>();
        // A null preview leaves mList and the adapter unchanged, but mPreviewJpg becomes null.
        if (preview != null) {
            for (int i = 0; i < preview.getSecond().size(); i++) {
                list.add(HImageConfig.getImgUrlOutside(String.format(preview.getUrl(), preview.getSecond().get(i))));
            }
            mList = list;
            // The adapter exists only after onCreate. Before that, initView picks up mList when
            // the dialog is first shown.
            if (mAdapter != null) {
                mAdapter.refreshData(list);
            }
        }
    }

    public void show(int pos,boolean isCanPlay) {
        // Dialog runs onCreate only on its first show, and initView then reads these values. On
        // later shows the views already exist, so they are updated here.
        this.position = pos;
        this.isCanPlay = isCanPlay;
        if (vpViewPager != null) {
            vpViewPager.setCurrentItem(position);
            ivLast.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            ivNext.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
            setTimeData();
        }
        show();
    }

    /**
     * time is the thumbnail's value from PPreview.getSecond(), in seconds.
     */
    public interface PreviewClick {
        void onPreviewClick(int time);
    }
}
