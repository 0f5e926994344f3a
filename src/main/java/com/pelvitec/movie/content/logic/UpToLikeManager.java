/*
 * Batches like changes. startDelayUpload posts one shared Runnable on the main looper and pushes
 * it back on each call. When it runs, or when uploadImmediately is called, the changed records of
 * long and short videos are split into liked and unliked groups. Each non-empty group goes to the
 * content service in one call. Records are marked as uploading before their call is sent, and the
 * callback either removes them or reports the failure to LikeStatusManager.
 */
package com.pelvitec.movie.content.logic;

import android.os.Handler;
import android.os.Looper;

import com.pelvitec.movie.commonservice.cache.LikeStatusManager;
import com.pelvitec.movie.commonservice.cache.bean.LikeStatusRecord;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the like changes that LikeStatusManager holds: liked long videos through batchAddLikes,
 * unliked ones through batchCancelLikes, short videos through batchAddLikeShortVideo and
 * batchCancelLikeShortVideo. A change leaves LikeStatusManager once the server has it; a failed
 * one stays for the next upload.
 */
public class UpToLikeManager {

    /** Changes made within this time go up together. */
    static final long DELAY_MILLIS = 5000;

    /**
     * One instance for the app, so all callers share the same pending upload.
     */
    private static final UpToLikeManager INSTANCE = new UpToLikeManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The same Runnable object each time, so removeCallbacks finds and drops a pending upload.
     */
    private final Runnable upload = this::uploadImmediately;

    public static UpToLikeManager getInstance() {
        return INSTANCE;
    }

    /** Starts (or restarts) the wait after which the changes are uploaded. */
    public void startDelayUpload() {
        // A call at 0 s and another at 3 s give a single upload at 8 s.
        handler.removeCallbacks(upload);
        handler.postDelayed(upload, DELAY_MILLIS);
    }

    public void uploadImmediately() {
        // Any pending delayed upload is dropped, so the same changes are not sent twice.
        handler.removeCallbacks(upload);
        ContentModelService service = (ContentModelService) ARouterUtils.convertServiceForUri("/content/ContentModelService");
        // With no service, nothing is fetched or marked, so the changes wait for a later call.
        if (service == null) {
            return;
        }
        for (String bizType : new String[]{LikeStatusManager.TYPE_LONG_VIDEO, LikeStatusManager.TYPE_SHORT_VIDEO}) {
            List<LikeStatusRecord> records = LikeStatusManager.getInstance().fetchChangedRecords(bizType);
            List<LikeStatusRecord> liked = new ArrayList<>();
            List<LikeStatusRecord> unliked = new ArrayList<>();
            // Example: three changed long-video records, two now liked and one not, give one
            // batchAddLikes with two ids and one batchCancelLikes with one id.
            for (LikeStatusRecord record : records) {
                if (record.isChanged()) {
                    (record.getCurrentStatus() ? liked : unliked).add(record);
                }
            }
            boolean longVideo = LikeStatusManager.TYPE_LONG_VIDEO.equals(bizType);
            // An empty group sends no request.
            if (!liked.isEmpty()) {
                NetModelCallback<Boolean> done = uploaded(bizType, liked);
                if (longVideo) {
                    service.batchAddLikes(ids(liked), done);
                } else {
                    service.batchAddLikeShortVideo(ids(liked), done);
                }
            }
            if (!unliked.isEmpty()) {
                NetModelCallback<Boolean> done = uploaded(bizType, unliked);
                if (longVideo) {
                    service.batchCancelLikes(ids(unliked), done);
                } else {
                    service.batchCancelLikeShortVideo(ids(unliked), done);
                }
            }
        }
    }

    /**
     * The ids keep the order of the records.
     */
    private static List<Integer> ids(List<LikeStatusRecord> records) {
        List<Integer> ids = new ArrayList<>();
        for (LikeStatusRecord record : records) {
            ids.add(record.getId());
        }
        return ids;
    }

    private static NetModelCallback<Boolean> uploaded(String bizType, List<LikeStatusRecord> records) {
        // The records are marked before the request is made, since the callback is built before
        // the service call.
        LikeStatusManager.getInstance().markUploading(records);
        return new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                LikeStatusManager.getInstance().removeUploaded(bizType, records);
            }

            @Override
            public void onFail(String error) {
                LikeStatusManager.getInstance().uploadFailed(records);
            }
        };
    }
}
