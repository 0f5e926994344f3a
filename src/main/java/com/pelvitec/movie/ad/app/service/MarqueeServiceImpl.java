/*
 * Supplies the scrolling top-notice banner. getMarqueeData pulls the top notices through the
 * notice business service and keeps them in a field, and setMarqueeText renders one notice into a
 * TextView. The two position-based methods turn a notice from that same stored list into an ad
 * object. They read the list saved by the last getMarqueeData call, so that call must come first
 * and positions refer to its order.
 */
package com.pelvitec.movie.ad.app.service;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.ArrayUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.ad.R;
import com.pelvitec.movie.common.utils.NoticeUtils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.service.MarqueeService;
import com.pelvitec.movie.commonservice.ad.service.NoticeBizService;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/ad/service/MarqueeServiceImpl", name = "跑马灯服务")
public class MarqueeServiceImpl extends HModelService implements MarqueeService {
    /**
     * Looked up again on every getMarqueeData call, not once at init.
     */
    private NoticeBizService noticeBizService;
    /**
     * The list from the last getMarqueeData call, shared with topNoticeToAD and getNoticeToAd so a
     * banner position maps back to the same notice.
     */
    private List<SessionNotice> mSessionNotices;

    @Override
    public List<SessionNotice> getMarqueeData() {
        noticeBizService = (NoticeBizService) ARouterUtils.convertServiceForUri("/ad/service/NoticeBizService");
        // fetchTopNotice ends in NoticeLoader.filterIsNotToday, which stamps the top-notice read
        // time. A second call on the same day can therefore drop notices whose ejection mode is 2.
        mSessionNotices  = noticeBizService.fetchTopNotice();
        // On an empty result the caller gets a fresh empty list, while the field keeps the empty
        // result, so the position methods then return early.
        if(ArrayUtils.isEmpty(mSessionNotices) ){
            return new ArrayList<>();
        }

        //判断顶部公告是否在投放时间内展示，如果在展示，将展示时间设置为当前时间
        if(NoticeUtils.isHaveCurrentTopShow(mSessionNotices)){
            SessionManager.getDefault().setTopLastTime(System.currentTimeMillis());
        }

        return mSessionNotices;
    }

    @Override
    public void setMarqueeText(SessionNotice sessionNotice, View view) {
        String file = sessionNotice.getFile();
        TextView tv = (TextView) view;

        // Target way 20 shows the plain text with the target fragment coloured and underlined; any
        // other way renders the text as HTML.
        if(sessionNotice.getTargetWay() == 20){
            String targetValue = sessionNotice.getTargetValue();
            // Keeps only what follows the last '#'; with no '#' lastIndexOf gives -1 and the whole
            // value is kept, e.g. "page#Sign up" gives "Sign up".
            targetValue = targetValue.substring(targetValue.lastIndexOf("#") + 1);

            String text = sessionNotice.getFile();
            // Only the first occurrence is styled, e.g. text "Tap Sign up now" with "Sign up"
            // gives indexOf 4 and a span from 4 to 11.
            int indexOf = text.indexOf(targetValue);

            SpannableString spannableString = new SpannableString(text);
            if (indexOf != -1) {
                // The colour resource is resolved against the current top activity.
                ForegroundColorSpan fcsRed = new ForegroundColorSpan(
                        ContextCompat.getColor(AppManager.getAppManager().getTopActivity(), R.color.marquee_new_text_click_color));

                // 下划线
                UnderlineSpan us = new UnderlineSpan();
                spannableString.setSpan(us, indexOf, indexOf + targetValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The colour span is inclusive at its start, so text inserted there takes the
                // colour; the underline span is exclusive at both ends.
                spannableString.setSpan(fcsRed, indexOf, indexOf + targetValue.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tv.setText(spannableString);
        }else{
            // Paragraph tags are stripped first so fromHtml does not add paragraph breaks around
            // the notice.
            tv.setText(Html.fromHtml(file.replace("<p>","").replace("</p>","")));
        }
    }

    @Override
    public void topNoticeToAD(int pos) {
        // pos is not range-checked and must be a valid index into the list from the last
        // getMarqueeData call.
        if(ArrayUtils.isEmpty(mSessionNotices)) return;

        PBootADs bootADs = mSessionNotices.get(pos).convertAD();
        // Delivered to EventBus subscribers of the "click_boot_ads" tag as a PBootADs.
        EventBus.getDefault().post(bootADs, "click_boot_ads");
    }

    @Override
    public PBootADs getNoticeToAd(int pos) {
        // With no stored notices this returns null instead of posting; the same pos rule applies.
        if(ArrayUtils.isEmpty(mSessionNotices)) return null;

        return mSessionNotices.get(pos).convertAD();
    }
}
