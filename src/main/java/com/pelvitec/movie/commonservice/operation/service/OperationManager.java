package com.pelvitec.movie.commonservice.operation.service;

import com.pelvitec.movie.commonservice.operation.bean.PlayLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the app's operation records (play logs, module clicks, shares and counted actions)
 * until they are handed off as one batch.
 */
public class OperationManager {

    private static final OperationManager INSTANCE = new OperationManager();

    private final List<Object> records = new ArrayList<>();
    private final Map<String, Integer> secondLogCounts = new HashMap<>();
    private boolean started;

    public static OperationManager getInstance() {
        return INSTANCE;
    }

    /** Starts collecting; records made before this are kept as well. */
    public void initOperationService() {
        started = true;
    }

    /** A null log (nothing played) is not recorded. */
    public synchronized void recordPlayLog(PlayLog playLog) {
        if (playLog != null) {
            records.add(playLog);
        }
    }

    /** Counts one use of a secondary action such as an image search. */
    public synchronized void recordSecondLog(String type) {
        Integer count = secondLogCounts.get(type);
        secondLogCounts.put(type, count == null ? 1 : count + 1);
    }

    public synchronized int getSecondLogCount(String type) {
        Integer count = secondLogCounts.get(type);
        return count == null ? 0 : count;
    }

    /** Keeps one record of a module (promotion, collection, share). */
    public synchronized void record(Object module) {
        if (module != null) {
            records.add(module);
        }
    }

    /** Hands off the kept records and starts a new batch. */
    public synchronized List<Object> takeRecords() {
        List<Object> batch = new ArrayList<>(records);
        records.clear();
        return batch;
    }
}
