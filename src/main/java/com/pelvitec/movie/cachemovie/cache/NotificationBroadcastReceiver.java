/*
 * Handles the broadcasts sent by the caching notification. Any broadcast carrying an id in
 * "hlw_receiver_acton" first cancels that notification. A click or "notification_download_finish"
 * then, if the main activity is alive, brings the app's task to the front and opens the cache
 * page, telling it whether the download-finished case applies. A dismissal is only logged.
 */
package com.pelvitec.movie.cachemovie.cache;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import java.util.List;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        //接收到广播之后，把对应的通知关闭
        int taskAction= intent.getIntExtra("hlw_receiver_acton",-1);
        // -1 is the default when the extra is absent, so only broadcasts that carry an id cancel
        // anything.
        if(taskAction!=-1){
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(taskAction);
        }

        if(StringUtils.emptyString(action).equals("notification_clicked")|| StringUtils.emptyString(action).equals("notification_download_finish")){
            int intSetTop=0;
            // action is non-null here, since it matched one of the two actions above; 1 marks the
            // download-finished case and becomes the bundle's "type" flag.
            if(action.equals("notification_download_finish"))
                intSetTop=1;
            try {
                Class mainClass  = ARouterUtils.convertClazzForUri("/app/MainActivity");
                // If the main activity is not alive nothing is opened; the notification is still
                // cancelled above.
                if(AppManager.getAppManager().activityClassIsLive(mainClass)){
                   setTopApp(context,intSetTop);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(StringUtils.emptyString(action).equals("notification_cancelled")){
            Log.e("notification_cancelled","notification_cancelled");
        }

    }

    /*把当前的程序设置到最前端*/
    public static void setTopApp(Context context,int setTopIndex) {
        // When the app is already in the foreground it jumps straight to the cache page; otherwise
        // it moves the first running task whose top activity belongs to this package to the front,
        // then jumps. If no such task is found nothing happens.
        if (!isRunningForeground(context)) {
            /**获取ActivityManager*/
            ActivityManager am = (ActivityManager) context.getSystemService(
                    Context.ACTIVITY_SERVICE);
            // Reads at most 100 tasks; on recent Android versions this call returns only the
            // caller's own tasks.
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo t : taskList) {
                if (t.topActivity.getPackageName().equals(context.getPackageName())) {
                    /**把当前应用切换到前台*/
                    am.moveTaskToFront(t.id, 0);
                    jumpToDownloadPage(context,setTopIndex);
                    return;
                }
            }
        }else{
            jumpToDownloadPage(context,setTopIndex);
        }
    }



    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        // True when a process named like this app's process has IMPORTANCE_FOREGROUND; any other
        // importance counts as background.
        List<ActivityManager.RunningAppProcessInfo> appProcessesList = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessesList) {
            if (appProcess.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(
                            context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    public static void jumpToDownloadPage(Context context, int topIndex) {
        try {
            Class mainClass  = ARouterUtils.convertClazzForUri("/app/MainActivity");
            Activity curActivity = AppManager.getAppManager().getTopActivity();
            // When the top activity is not the main activity, killAll is called with the main
            // class, and the top activity is read again below so navigation starts from whichever
            // activity is on top afterwards.
            if(!curActivity.getClass().equals(mainClass))AppManager.getAppManager().killAll(mainClass);
            Bundle bundle = new Bundle();
            // "type" is true only for the download-finished case.
            bundle.putBoolean("type", topIndex == 1);
            Utils.navigation(AppManager.getAppManager().getTopActivity(),"/cache/MyCacheActivity",bundle);
        } catch (Exception e) {
            // Any failure is printed and the jump is skipped.
            e.printStackTrace();
        }
    }
}
