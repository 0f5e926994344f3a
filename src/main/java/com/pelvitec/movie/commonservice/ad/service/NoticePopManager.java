package com.pelvitec.movie.commonservice.ad.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;
import com.pelvitec.movie.commonservice.dialog.service.NormalListener;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelErrorInfo;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;
import com.pelvitec.movie.commonservice.update.service.UpdateService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * The queue of pop-ups shown one after another: notices (SessionNotice), the update service's
 * upgrades (the channel's ChannelInfop, a missing package's ChannelErrorInfo, and
 * "notice_pop_new_upgrade" for the server's APK upgrade in SystemConfigMrg) and callbacks
 * (NormalListener) that show a pop-up of their own. The next one is shown when the one before is
 * closed.
 */
public class NoticePopManager {

    private static final NoticePopManager INSTANCE = new NoticePopManager();

    private final LinkedList<Object> pops = new LinkedList<>();
    private boolean hasNewGroupPop;
    private boolean showing;

    public static NoticePopManager getInstance() {
        return INSTANCE;
    }

    /** Appends the notices; null entries (no notice applies) are left out. */
    public synchronized void push(List<SessionNotice> notices) {
        if (notices == null) {
            return;
        }
        for (SessionNotice notice : notices) {
            if (notice != null) {
                pops.add(notice);
            }
        }
    }

    public synchronized void pushLast(List<SessionNotice> notices) {
        push(notices);
    }

    /** Puts the notice before every waiting pop-up. */
    public synchronized void pushHeader(SessionNotice notice) {
        if (notice != null) {
            pops.addFirst(notice);
        }
    }

    public synchronized void pushPop(Object pop) {
        if (pop != null) {
            pops.add(pop);
        }
    }

    public synchronized void setHasNewGroupPop(boolean hasNewGroupPop) {
        this.hasNewGroupPop = hasNewGroupPop;
    }

    /** Shows the pop-ups queued since the last group, if any were. */
    public void nextNewGroupPop(Context context) {
        synchronized (this) {
            if (!hasNewGroupPop) {
                return;
            }
            hasNewGroupPop = false;
        }
        nextPop(context);
    }

    /** Shows the first waiting pop-up unless one is already on screen. */
    public void nextPop(Context context) {
        Object pop;
        synchronized (this) {
            if (showing || context == null) {
                return;
            }
            pop = pops.poll();
            showing = pop != null;
        }
        if (pop != null) {
            show(context, pop);
        }
    }

    private void show(Context context, Object pop) {
        final boolean[] done = {false};
        NormalListener next = () -> {
            if (done[0]) {
                return;
            }
            done[0] = true;
            synchronized (NoticePopManager.this) {
                showing = false;
            }
            nextPop(context);
        };
        if (pop instanceof NormalListener) {
            int before = windowChildCount(context);
            ((NormalListener) pop).onClick();
            if (windowChildCount(context) > before) {
                nextOnceClosed(context, next);
            } else {
                next.onClick();
            }
        } else if (pop instanceof SessionNotice) {
            showNotice(context, (SessionNotice) pop, next);
            nextOnceClosed(context, next);
        } else if (pop instanceof ChannelInfop || pop instanceof ChannelErrorInfo || "notice_pop_new_upgrade".equals(pop)) {
            UpdateService updateService = ARouterUtils.convertServiceForUri("/update/service/UpdateService");
            if (updateService == null) {
                next.onClick();
            } else if (pop instanceof ChannelInfop) {
                updateService.upgradeView(context, (ChannelInfop) pop, next);
            } else if (pop instanceof ChannelErrorInfo) {
                updateService.upgradeView(context, (ChannelErrorInfo) pop, next);
            } else {
                updateService.upgradeView(context, SystemConfigMrg.getApkUpgrade(), next);
            }
        } else {
            // a pop-up this queue cannot show
            next.onClick();
        }
    }

    /**
     * A notice closed with Back tells none of its listeners: the next pop-up follows once the
     * notice's view, the last one put over the activity's window, leaves the window.
     */
    private static void nextOnceClosed(Context context, NormalListener next) {
        ViewGroup window = context instanceof Activity ? (ViewGroup) ((Activity) context).getWindow().getDecorView() : null;
        View notice = window == null || window.getChildCount() == 0 ? null : window.getChildAt(window.getChildCount() - 1);
        if (notice != null) {
            notice.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    next.onClick();
                }
            });
        }
    }

    private static int windowChildCount(Context context) {
        return context instanceof Activity ? ((ViewGroup) ((Activity) context).getWindow().getDecorView()).getChildCount() : 0;
    }

    /** Notice type 2 is the text pop-up, any other the picture pop-up whose tap opens the ad target. */
    private void showNotice(Context context, SessionNotice notice, NormalListener next) {
        PopupWindowService popup = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        if (popup == null) {
            next.onClick();
            return;
        }
        if (notice.getNoticeType() == 2) {
            popup.homeNoticePop(context, notice.getFile(), notice.isParamsSwitch(), notice.getTargetWay() == 1,
                    notice.getButtonConfig(), next);
        } else {
            popup.showNoticePop(context, notice.getFile(), () -> {
                ADBizService adBizService = ARouterUtils.convertServiceForUri("/ad/service/ADService");
                if (adBizService != null) {
                    adBizService.doAdsNavigation(context, notice.convertAD());
                }
                next.onClick();
            }, next::onClick);
        }
    }
}
