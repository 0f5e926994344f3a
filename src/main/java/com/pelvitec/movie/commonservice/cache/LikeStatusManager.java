package com.pelvitec.movie.commonservice.cache;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvitec.movie.commonservice.cache.bean.LikeStatusRecord;
import com.pelvitec.movie.commonservice.content.service.ContentBizService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Likes changed in the app before the server has them. Screens record each change here; the
 * liked lists are updated at once, counts and like flags read through here show the local state,
 * and the content service uploads the changes later (or at once on request).
 */
public class LikeStatusManager {

    public static final String TYPE_SHORT_VIDEO = "short_video";
    public static final String TYPE_LONG_VIDEO = "long_video";

    static final String CONTENT_BIZ_SERVICE = "/content/ContentBizServiceImpl";

    private static final LikeStatusManager INSTANCE = new LikeStatusManager();

    private final Map<String, LinkedHashMap<Integer, LikeStatusRecord>> records = new LinkedHashMap<>();

    private final Set<LikeStatusRecord> uploading = Collections.newSetFromMap(new IdentityHashMap<LikeStatusRecord, Boolean>());

    public static LikeStatusManager getInstance() {
        return INSTANCE;
    }

    /**
     * Records that the video of the given kind ("short_video" or "long_video") is now liked or not.
     * The first change of a video keeps the status before it and the server's count; a change back
     * to that status drops the record. The liked list is updated and a delayed upload started.
     */
    public void recordStatus(String bizType, int id, int likesType, boolean liked, String title, int serverLikeCount) {
        LikeStatusRecord record;
        synchronized (records) {
            LinkedHashMap<Integer, LikeStatusRecord> map = mapFor(bizType);
            record = map.get(id);
            if (record == null) {
                record = new LikeStatusRecord(id, likesType, !liked, liked, title, serverLikeCount);
                map.put(id, record);
            } else if (uploading.contains(record)) {
                record = new LikeStatusRecord(id, likesType, record.getCurrentStatus(), liked, title, serverLikeCount);
                map.put(id, record);
            } else {
                record.setCurrentStatus(liked);
                if (!record.isChanged()) {
                    map.remove(id);
                }
            }
        }
        applyToStore(bizType, new LikeStatusRecord(id, likesType, !liked, liked, title, serverLikeCount));
        ContentBizService service = contentBizService();
        if (service != null) {
            service.startDelayUploadLikes();
        }
    }

    /** The server count adjusted by the local change: one more when newly liked, one less when unliked. */
    public int fetchLongVideoLikeCount(int id, int serverCount) {
        return adjustedCount(TYPE_LONG_VIDEO, id, serverCount);
    }

    public int fetchShortVideoLikeCount(int id, int serverCount) {
        return adjustedCount(TYPE_SHORT_VIDEO, id, serverCount);
    }

    /** The local like status when one is recorded, else the given one. */
    public boolean fetchLongVideoIsLike(int id, boolean defaultValue) {
        LikeStatusRecord record = find(TYPE_LONG_VIDEO, id);
        return record == null ? defaultValue : record.getCurrentStatus();
    }

    /** The changes of one kind not uploaded yet, oldest first; they stay recorded. */
    public List<LikeStatusRecord> fetchChangedRecords(String bizType) {
        synchronized (records) {
            return new ArrayList<>(mapFor(bizType).values());
        }
    }

    /** Marks the changes as sent: a change back meanwhile stays recorded as a change of its own. */
    public void markUploading(List<LikeStatusRecord> sent) {
        synchronized (records) {
            uploading.addAll(sent);
        }
    }

    /** The server did not take the changes: they count as not sent again. */
    public void uploadFailed(List<LikeStatusRecord> failed) {
        synchronized (records) {
            uploading.removeAll(failed);
        }
    }

    /** Drops the given changes once the server has them, unless they changed again meanwhile. */
    public void removeUploaded(String bizType, List<LikeStatusRecord> uploaded) {
        synchronized (records) {
            LinkedHashMap<Integer, LikeStatusRecord> map = mapFor(bizType);
            for (LikeStatusRecord r : uploaded) {
                uploading.remove(r);
                LikeStatusRecord now = map.get(r.getId());
                if (now == r) {
                    map.remove(r.getId());
                }
            }
        }
    }

    /** Uploads the recorded changes now. */
    public void uploadImmediatelyLikes() {
        ContentBizService service = contentBizService();
        if (service != null) {
            service.uploadImmediatelyLikes();
        }
    }

    /** Forgets every recorded change, as when the account changes. */
    public void clearAll() {
        synchronized (records) {
            records.clear();
            uploading.clear();
        }
    }

    private int adjustedCount(String bizType, int id, int serverCount) {
        LikeStatusRecord record = find(bizType, id);
        if (record == null || !record.isChanged()) {
            return serverCount;
        }
        return record.getCurrentStatus() ? serverCount + 1 : Math.max(0, serverCount - 1);
    }

    private LikeStatusRecord find(String bizType, int id) {
        synchronized (records) {
            return mapFor(bizType).get(id);
        }
    }

    private LinkedHashMap<Integer, LikeStatusRecord> mapFor(String bizType) {
        LinkedHashMap<Integer, LikeStatusRecord> map = records.get(bizType);
        if (map == null) {
            map = new LinkedHashMap<>();
            records.put(bizType, map);
        }
        return map;
    }

    private void applyToStore(String bizType, LikeStatusRecord change) {
        LikeVideoStore store;
        try {
            store = LikeVideoStore.getInstance();
        } catch (RuntimeException notInitialised) {
            return;
        }
        if (store == null) {
            return;
        }
        if (TYPE_LONG_VIDEO.equals(bizType)) {
            store.updateLongVideoLikedOptimized(Collections.singletonList(change));
        } else {
            store.updateShortVideoLikedOptimized(Collections.singletonList(change));
        }
    }

    ContentBizService contentBizService() {
        try {
            return (ContentBizService) ARouter.getInstance().build(CONTENT_BIZ_SERVICE).navigation();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
