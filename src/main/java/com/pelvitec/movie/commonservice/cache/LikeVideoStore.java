/*
 * Keeps two SQLite-backed lists of liked videos, one in the table liked_long_video and one in
 * liked_short_video, behind one process-wide instance that init() creates and getInstance()
 * returns. Each public long/short method passes its table name, or an isLong flag, to one shared
 * private helper, so both tables behave the same. Whole-list replaces, reload markers and every
 * async query run in submit order on one background thread. Results and load events are posted to
 * the main thread. Each table has a load state (loading, ready or error) and a list of
 * LoadCallback observers, which the write paths update and observe() replays to late subscribers.
 * Rows are ordered by order_time descending, so the highest order_time is shown first.
 */
package com.pelvitec.movie.commonservice.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.pelvitec.movie.commonservice.cache.bean.LikeStatusRecord;
import com.pelvitec.movie.commonservice.content.bean.SampleVideoInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 收藏视频本地数据源（LikeVideoStore）。
 * <p>
 * 基于 SQLite 保存长/短视频收藏列表，
 * 批量替换写入在单线程池中异步执行并使用事务，避免阻塞主线程。
 * <p>
 * 使用方式：
 * <pre>
 * // 启动时初始化（通常放在 Application 中）
 * LikeVideoStore.init(context);
 *
 * // 长视频收藏 -> 替换为新数据（异步）
 * LikeVideoStore.getInstance().putLongVideoLikedAsync(list);
 *
 * // 短视频收藏 -> 替换为新数据（异步）
 * LikeVideoStore.getInstance().putShortVideoLikedAsync(list);
 *
 * // 长视频收藏 -> 从数据表中读取（同步）
 * List<SampleVideoInfo> longList = LikeVideoStore.getInstance().getLongVideoInfos();
 *
 * // 短视频收藏 -> 从数据表中读取（同步）
 * List<SampleVideoInfo> shortList = LikeVideoStore.getInstance().getShortVideoLiked();
 * </pre>
 * <p>
 * 注意：
 * - init() 必须在使用前完成，否则 getInstance() 会抛出异常；
 * - 写入操作（replace）在单线程池内顺序执行，以保证 SQLite 事务串行；
 * - 建议应用级仅依赖此单例，避免多处持有 DB 对象。
 */
public class LikeVideoStore {

    // ---------- helper/executor ----------
    private static volatile LikeVideoStore sInstance;      // 单例实例（初始化即持有）
    /**
     * Obtained from LikeVideoDbHelper.getInstance, so every read and write here goes through that
     * helper's database.
     */
    private final LikeVideoDbHelper mHelper;               // SQLite DB 帮助类
    /**
     * Has exactly one thread, so every task queued by putAsync, prepareReload*, mark*Ready,
     * observe and runQuery runs one at a time in submission order; a count or query queued after a
     * write therefore sees that write.
     */
    private final ExecutorService mExecutor;               // 串行后台线程池（同一单线程，保证顺序）

    /**
     * 私有构造：初始化 DbHelper 和单线程池。
     * 同时，应在应用启动时完成此构造（init()）。
     */
    private LikeVideoStore(Context context) {
        // Created from the application context that init() passes in.
        mHelper = LikeVideoDbHelper.getInstance(context);
        mExecutor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "like-video-store");
            t.setPriority(Thread.NORM_PRIORITY);
            return t;
        });
        // Used by runOnMain to post callbacks when the current thread is not the main thread.
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The values stored in mLongState and mShortState.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_READY = 2;
    private static final int STATE_ERROR = 3;

    /**
     * Separate monitors for the two cached check statements, so long and short checks do not block
     * each other but two threads never bind the same statement at once.
     */
    private final Object mLongCheckLock = new Object();
    private final Object mShortCheckLock = new Object();
    private final Handler mMainHandler;

    /**
     * Compiled lazily by ensureLongCheckStmt/ensureShortCheckStmt and then reused for the life of
     * the instance; volatile so the assigned statement is visible to other threads.
     */
    private volatile SQLiteStatement mLongCheckStmt;
    private volatile SQLiteStatement mShortCheckStmt;

    /**
     * Both tables start in the loading state, so an observer that subscribes before any load or
     * reload finishes is told onLoading, not onFinished.
     */
    private volatile int mLongState = STATE_LOADING;
    private volatile int mShortState = STATE_LOADING;
    /**
     * Set only with STATE_ERROR and reset to null by any other setState call; observe() hands it
     * to late subscribers.
     */
    private volatile Throwable mLongError;
    private volatile Throwable mShortError;
    /**
     * CopyOnWriteArrayList lets the dispatch loops iterate safely while observers are added or
     * removed on other threads.
     */
    private final CopyOnWriteArrayList<LoadCallback> mLongObservers = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<LoadCallback> mShortObservers = new CopyOnWriteArrayList<>();

    /**
     * 初始化单例（必须在使用前调用）。
     * 建议 Application.onCreate 中调用。
     */

    public static void init(@NonNull Context context) {
        // Double-checked locking on the volatile field: only the first call builds the instance,
        // and later calls do nothing, whatever context they pass.
        if (sInstance == null) {
            synchronized (LikeVideoStore.class) {
                if (sInstance == null) {
                    // The application context is kept rather than the caller's, so the long-lived
                    // singleton does not hold on to an Activity.
                    sInstance = new LikeVideoStore(context.getApplicationContext());
                }
            }
        }
    }

    /**
     * 获取单例。
     *
     * @throws IllegalStateException 未调用 init()
     */
    public static LikeVideoStore getInstance() {
        // Fails fast instead of returning null, so any use before init() shows up at the call
        // site.
        if (sInstance == null) {
            throw new IllegalStateException("LikeVideoStore 未初始化，请先在 Application.onCreate 中调用 LikeVideoStore.init(context)");
        }
        return sInstance;
    }

    // ---------- long ----------

    /**
     * 异步方式，替换长视频收藏（先清空再插入），按给定顺序保存（最上为最新）。
     * 写操作在单线程池中执行，读方法直接访问 DB。
     *
     * @param list 要替换的收藏列表（可为 null；为空时将清空表）
     */
    public void putLongVideoLikedAsync(@Nullable List<SampleVideoInfo> list) {
        // The table name is passed as a constant here, and putAsync concatenates it into SQL; its
        // rows and observers all belong to the long list.
        putAsync("liked_long_video", list, true);
    }

    /**
     * 异步清空长视频收藏表。
     */

    public void clearLongVideoLikedAsync() {
        // Replacing with an empty list deletes every row. It still goes through the normal loading
        // then finished(0) sequence on the executor.
        putAsync("liked_long_video", new ArrayList<>(), true);
    }

    /**
     * 同步清空长视频收藏表，供同步调用方使用，
     * 保证在方法返回前完成清空，避免异步执行导致的时序错乱。
     * 注意：此方法会执行数据库操作，禁止在主线程调用！
     */
    @WorkerThread
    public void clearLongVideoLikedSync() {
        // Runs on the calling thread, not on the executor queue, then marks the table ready and
        // reports a count of 0 to observers.
        clearTableSync("liked_long_video");
        setState(true, STATE_READY, null);
        dispatchFinished(true, 0);
    }

    /**
     * Sets loading right away and notifies observers, then queues a clear of the table.
     * markLongReady is the call that later ends the loading state.
     */
    public void prepareReloadLong() {
        setState(true, STATE_LOADING, null);
        dispatchLoading(true);
        mExecutor.execute(() -> {
            // Any failure of the clear is caught here, so no error state is set; the table stays
            // in loading until markLongReady runs.
            try {
                clearTableSync("liked_long_video");
            } catch (Throwable ignored) {
            }
        });
    }

    /**
     * Queued on the executor, so it runs after any clear or replace queued before it; the count it
     * reports is the real row count at that point, not one passed in.
     */
    public void markLongReady() {
        mExecutor.execute(() -> {
            int count = count("liked_long_video");
            setState(true, STATE_READY, null);
            dispatchFinished(true, count);
        });
    }

    /**
     * Registers the callback and replays the current state to it at once (see observe).
     */
    public void observeLongLoad(@NonNull LoadCallback cb) {
        observe(true, cb);
    }

    public void removeLongLoad(@NonNull LoadCallback cb) {
        mLongObservers.remove(cb);
    }

    /**
     * 同步获取长视频收藏列表（从表按 order_time DESC）。
     *
     * @return 新建的列表（可直接修改）
     */
    public List<SampleVideoInfo> getLongVideoInfos() {
        // Runs on the calling thread and reads the whole table, newest first.
        return queryAll("liked_long_video");
    }

    /**
     * 异步分页查询长视频收藏（按 order_time DESC 排序）。
     * page 从 1 开始；pageSize 必须大于 0；结果回调在主线程执行。
     */
    public void queryLongPage(int page, int pageSize, @NonNull QueryCallback<List<SampleVideoInfo>> callback) {
        // The page query runs on the executor; on any exception the callback gets null rather than
        // a list.
        runQuery(() -> queryPage("liked_long_video", page, pageSize), callback);
    }

    /**
     * Same as queryLongPage but on the calling thread; page < 1 or pageSize <= 0 returns an empty
     * list.
     */
    public List<SampleVideoInfo> queryLongPageSync(int page, int pageSize) {
        return queryPage("liked_long_video", page, pageSize);
    }

    /**
     * An empty or null keyword falls back to plain paging with no filter.
     */
    public List<SampleVideoInfo> searchLongPageSync(String keyword, int page, int pageSize) {
        return searchPage("liked_long_video", keyword, page, pageSize);
    }

    public int searchLongCountSync(String keyword) {
        return searchCount("liked_long_video", keyword);
    }

    /**
     * 按影片 ID 集合删除长视频收藏，返回删除后剩余数量。
     * 若 ids 为空或为 null，则直接返回当前数量。
     */
    public int deleteLongLiked(@Nullable Collection<Integer> ids) {
        // The returned value is the count after the delete, not the number removed; for example,
        // 10 rows minus 3 matching ids returns 7.
        return deleteByVodIds("liked_long_video", ids);
    }

    /**
     * 异步获取长视频首屏数据：同时返回总数（SELECT COUNT）与第一页数据。
     */
    public void loadLongFirstPage(int pageSize, @NonNull QueryCallback<PageResult> callback) {
        // PageResult.total is the whole table count while list holds at most pageSize rows, so the
        // caller can size its paging from one round trip.
        runQuery(() -> firstPage("liked_long_video", pageSize), callback);
    }

    /**
     * 同步获取长视频收藏条数。
     */
    public int getLongCount() {
        return count("liked_long_video");
    }

    /**
     * 异步获取长视频收藏条数（走数据库 COUNT）。
     */
    public void getLongCountAsync(@NonNull QueryCallback<Integer> callback) {
        runQuery(() -> count("liked_long_video"), callback);
    }

    /**
     * 同步判断给定长视频是否已收藏（使用预编译语句）。
     * 注意：该方法不应在主线程调用（表现为磁盘 IO）。
     */
    public boolean checkLongVideoLiked(int vodId) {
        // Returns true only when a row with this vod_id exists in the long table.
        return checkLiked(true, vodId);
    }

    /**
     * 同步按给定 ID 集合（长视频）返回已收藏 ID 集合。
     * 注意：不可在主线程调用（可能有磁盘 IO）。
     */
    public Set<Integer> filterLongLiked(@Nullable Collection<Integer> ids) {
        // The result contains only the given ids that are present in the table; ids not found are
        // left out, and duplicates collapse.
        return filterLiked("liked_long_video", ids);
    }

    public void updateLongVideoLikedOptimized(@Nullable List<LikeStatusRecord> changedStatusList) {
        // Runs on the calling thread in one transaction; see updateOptimized for how each record
        // is applied.
        updateOptimized("liked_long_video", changedStatusList);
    }

    public void searchLongPage(String keyword, int page, int pageSize, @NonNull QueryCallback<List<SampleVideoInfo>> callback) {
        // Keyword search; the result reaches the callback on the main thread, or null if the query
        // throws.
        runQuery(() -> searchPage("liked_long_video", keyword, page, pageSize), callback);
    }

    public void searchLongCount(String keyword, @NonNull QueryCallback<Integer> callback) {
        runQuery(() -> searchCount("liked_long_video", keyword), callback);
    }

    // ---------- short ----------

    public void putShortVideoLikedAsync(@Nullable List<SampleVideoInfo> list) {
        // Short-list counterpart of putLongVideoLikedAsync, driving the short state and short
        // observers.
        putAsync("liked_short_video", list, false);
    }

    public void clearShortVideoLikedAsync() {
        // Empty replacement: clears the short table through the same loading then finished(0)
        // sequence.
        putAsync("liked_short_video", new ArrayList<>(), false);
    }

    /**
     * Same sequence as prepareReloadLong for the short table: loading now, clear queued, and the
     * state is left for markShortReady to end.
     */
    public void prepareReloadShort() {
        setState(false, STATE_LOADING, null);
        dispatchLoading(false);
        mExecutor.execute(() -> {
            try {
                // Failures of this clear are caught and not reported, matching the long version.
                clearTableSync("liked_short_video");
            } catch (Throwable ignored) {
            }
        });
    }

    /**
     * Queued behind any earlier short-table work, then reports ready with the actual row count.
     */
    public void markShortReady() {
        mExecutor.execute(() -> {
            int count = count("liked_short_video");
            setState(false, STATE_READY, null);
            dispatchFinished(false, count);
        });
    }

    /**
     * Clears on the calling thread, outside the executor queue, then reports ready with count 0.
     */
    @WorkerThread
    public void clearShortVideoLikedSync() {
        clearTableSync("liked_short_video");
        setState(false, STATE_READY, null);
        dispatchFinished(false, 0);
    }

    /**
     * Adds the callback once and replays the short table's current state.
     */
    public void observeShortLoad(@NonNull LoadCallback cb) {
        observe(false, cb);
    }

    public void removeShortLoad(@NonNull LoadCallback cb) {
        mShortObservers.remove(cb);
    }

    /**
     * Full read on the calling thread, newest first.
     */
    public List<SampleVideoInfo> getShortVideoLiked() {
        return queryAll("liked_short_video");
    }

    /**
     * 异步分页查询短视频收藏（按 order_time DESC 排序）。
     */
    public void queryShortPage(int page, int pageSize, @NonNull QueryCallback<List<SampleVideoInfo>> callback) {
        // Runs on the executor; null is delivered if the query throws.
        runQuery(() -> queryPage("liked_short_video", page, pageSize), callback);
    }

    /**
     * Calling-thread paging; invalid page or size yields an empty list.
     */
    public List<SampleVideoInfo> queryShortPageSync(int page, int pageSize) {
        return queryPage("liked_short_video", page, pageSize);
    }

    /**
     * Falls back to unfiltered paging when the keyword is empty.
     */
    public List<SampleVideoInfo> searchShortPageSync(String keyword, int page, int pageSize) {
        return searchPage("liked_short_video", keyword, page, pageSize);
    }

    /**
     * Empty keyword returns the whole table count.
     */
    public int searchShortCountSync(String keyword) {
        return searchCount("liked_short_video", keyword);
    }

    /**
     * 按影片 ID 集合删除短视频收藏，返回删除后剩余数量。
     */
    public int deleteShortLiked(@Nullable Collection<Integer> ids) {
        // Returns the remaining row count; a null or empty collection deletes nothing and just
        // counts.
        return deleteByVodIds("liked_short_video", ids);
    }

    /**
     * 异步获取短视频首屏数据：同时返回总数与第一页。
     */
    public void loadShortFirstPage(int pageSize, @NonNull QueryCallback<PageResult> callback) {
        // Count and first page are read in one executor task.
        runQuery(() -> firstPage("liked_short_video", pageSize), callback);
    }

    /**
     * 同步获取短视频收藏条数。
     */
    public int getShortCount() {
        // Calling-thread COUNT(*) on the short table.
        return count("liked_short_video");
    }

    /**
     * 异步获取短视频收藏条数。
     */
    public void getShortCountAsync(@NonNull QueryCallback<Integer> callback) {
        // The count is delivered on the main thread, or null if the count throws.
        runQuery(() -> count("liked_short_video"), callback);
    }

    /**
     * 同步判断给定短视频是否已收藏（使用预编译语句）。
     * 注意：不可在主线程调用（可能有磁盘 IO）。
     */
    public boolean checkShortVideoLiked(int vodId) {
        // Uses the cached short statement under mShortCheckLock.
        return checkLiked(false, vodId);
    }

    /**
     * 同步按给定 ID 集合（短视频）返回已收藏 ID 集合。
     * 注意：不可在主线程调用（可能有磁盘 IO）。
     */
    public Set<Integer> filterShortLiked(@Nullable Collection<Integer> ids) {
        // Batched IN query over the deduplicated ids.
        return filterLiked("liked_short_video", ids);
    }

    /**
     * 短视频：按“初始/当前”状态优化更新。
     */
    public void updateShortVideoLikedOptimized(@Nullable List<LikeStatusRecord> changedStatusList) {
        // Same per-record rules as the long table, applied to liked_short_video.
        updateOptimized("liked_short_video", changedStatusList);
    }

    // ===== Search APIs =====
    public void searchShortPage(String keyword, int page, int pageSize, @NonNull QueryCallback<List<SampleVideoInfo>> callback) {
        // The escaped keyword is matched anywhere in vod_name.
        runQuery(() -> searchPage("liked_short_video", keyword, page, pageSize), callback);
    }

    public void searchShortCount(String keyword, @NonNull QueryCallback<Integer> callback) {
        // Matching-row count for the keyword, delivered on the main thread.
        runQuery(() -> searchCount("liked_short_video", keyword), callback);
    }

    // ============ internal ============

    /**
     * 异步替换指定表的数据（清空后插入），用于长/短视频收藏列表的初始化。
     *
     * @param table  表名（仅允许常量调用）
     * @param list   要写入的列表（为空将清空表）
     * @param isLong 是否为长视频流程（控制对应的加载状态与观察者）
     */
    private void putAsync(String table, @Nullable List<SampleVideoInfo> list, boolean isLong) {
        // The list is copied before queuing, so changes the caller makes afterwards cannot affect
        // or race with the background insert; null is treated as empty.
        final List<SampleVideoInfo> snapshot = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // State and the onLoading notification are set on the calling thread before the task is
        // queued, so observers see loading even while earlier tasks are still running.
        setState(isLong, STATE_LOADING, null);
        dispatchLoading(isLong);
        mExecutor.execute(() -> {
            try {
                // If the replace throws, the transaction is rolled back, the old rows remain, and
                // the catch below moves the table to the error state.
                bulkReplace(table, snapshot);
                // Observers receive the table's row count after the insert, which can be lower
                // than snapshot.size() when the snapshot held null entries.
                int count = count(table);
                setState(isLong, STATE_READY, null);
                dispatchFinished(isLong, count);
            } catch (Throwable t) {
                setState(isLong, STATE_ERROR, t);
                dispatchError(isLong, t);
            }
        });
    }

    /**
     * 执行清空-插入事务：
     * - 整批新数据以 order_time 降序编号（最上最新，编号最大）。
     * - 预编译插入语句并循环 bind，避免重复 parse。
     */
    @WorkerThread
    private void bulkReplace(String table, List<SampleVideoInfo> list) {
        // Delete and inserts share one transaction, so readers never see a half-replaced table;
        // any exception skips setTransactionSuccessful and the whole batch is rolled back.
        SQLiteDatabase db = mHelper.getWritableDatabase();
        SQLiteStatement stmt = null;
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM " + table);
            String sql = "INSERT INTO " + table + " (biz_id, vod_id, vod_name, order_time) VALUES (?, ?, ?, ?)";
            // Compiled once and rebound per row instead of building SQL each time.
            stmt = db.compileStatement(sql);
            // order_time is counted down from the list size: for [a, b, c] the values are 3, 2, 1,
            // so ORDER BY order_time DESC returns the list in its given order.
            long total = list.size();
            for (int i = 0; i < list.size(); i++) {
                SampleVideoInfo s = list.get(i);
                // A null entry is skipped but its index is still used, so [a, null, c] stores a=3
                // and c=1.
                if (s == null) continue;
                // Bindings are cleared before each row so no value is carried over from the
                // previous row.
                stmt.clearBindings();
                stmt.bindLong(1, s.id);
                stmt.bindLong(2, s.vodId);
                if (s.vodName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, s.vodName);
                }
                // These small values always sort below the currentTimeMillis-based values that
                // updateOptimized writes, so rows it adds or refreshes appear above bulk-loaded
                // ones.
                stmt.bindLong(4, total - i); // 最上为最大
                stmt.executeInsert();
            }
            db.setTransactionSuccessful();
        } finally {
            // The statement is closed before endTransaction, on both the success and failure
            // paths.
            if (stmt != null) stmt.close();
            db.endTransaction();
        }
    }

    /**
     * 从指定表按 order_time DESC 全量读取并映射为 SampleVideoInfo 列表。
     * 保证字段映射顺序与 SELECT 顺序一致：biz_id, vod_id, vod_name。
     */
    @WorkerThread
    private List<SampleVideoInfo> queryAll(String table) {
        List<SampleVideoInfo> out = new ArrayList<>();
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // Column order here must match the indexes toInfo reads (0 biz_id, 1 vod_id, 2 vod_name).
        String sql = "SELECT biz_id, vod_id, vod_name FROM " + table + " ORDER BY order_time DESC";
        Cursor c = null;
        try {
            c = db.rawQuery(sql, null);
            while (c.moveToNext()) {
                out.add(toInfo(c));
            }
        } finally {
            // The cursor is closed even if a row mapping throws.
            if (c != null) c.close();
        }
        return out;
    }

    /**
     * 分页查询（按 order_time DESC）。
     * SQL 使用 LIMIT/OFFSET，与字段映射顺序保持一致。
     */
    @WorkerThread
    private List<SampleVideoInfo> queryPage(String table, int page, int pageSize) {
        List<SampleVideoInfo> out = new ArrayList<>();
        // Pages are 1-based; page 0 or a non-positive size returns an empty list without touching
        // the database.
        if (page < 1 || pageSize <= 0) return out;
        // For example, page 3 with pageSize 20 gives offset 40, which returns rows 41 to 60 in
        // newest-first order.
        int offset = (page - 1) * pageSize;
        SQLiteDatabase db = mHelper.getReadableDatabase();
        String sql = "SELECT biz_id, vod_id, vod_name FROM " + table + " ORDER BY order_time DESC LIMIT ? OFFSET ?";
        android.database.Cursor c = null;
        try {
            // LIMIT and OFFSET are bound as string arguments, as rawQuery only takes strings.
            c = db.rawQuery(sql, new String[]{String.valueOf(pageSize), String.valueOf(offset)});
            while (c.moveToNext()) {
                out.add(toInfo(c));
            }
        } finally {
            if (c != null) c.close();
        }
        return out;
    }

    /**
     * 统计指定表的条数。
     */
    @WorkerThread
    private int count(String table) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        String sql = "SELECT COUNT(*) FROM " + table;
        android.database.Cursor c = null;
        try {
            c = db.rawQuery(sql, null);
            // COUNT(*) always returns one row; the fallback of 0 covers the case where the cursor
            // has none.
            if (c.moveToFirst()) {
                return c.getInt(0);
            }
        } finally {
            if (c != null) c.close();
        }
        return 0;
    }

    /**
     * 使用同一数据库对象返回 (total, first page list)。
     */
    @WorkerThread
    private PageResult firstPage(String table, int pageSize) {
        // Count and page are read from the same database object, one after the other.
        SQLiteDatabase db = mHelper.getReadableDatabase();
        int total = 0;
        Cursor c = null;
        try {
            c = db.rawQuery("SELECT COUNT(*) FROM " + table, null);
            if (c.moveToFirst()) {
                total = c.getInt(0);
            }
        } finally {
            if (c != null) c.close();
        }
        List<SampleVideoInfo> page = new ArrayList<>();
        // The page query is skipped when the table is empty or pageSize is not positive, and the
        // result then carries an empty list.
        if (pageSize > 0 && total > 0) {
            Cursor d = null;
            try {
                d = db.rawQuery(
                        "SELECT biz_id, vod_id, vod_name FROM " + table +
                                " ORDER BY order_time DESC LIMIT ? OFFSET 0",
                        new String[]{String.valueOf(pageSize)}
                );
                while (d.moveToNext()) {
                    page.add(toInfo(d));
                }
            } finally {
                if (d != null) d.close();
            }
        }
        return new PageResult(total, page);
    }

    /**
     * 按 vod_id 集合删除指定表的记录，使用事务批量执行。
     */
    @WorkerThread
    private int deleteByVodIds(String table, @Nullable Collection<Integer> vodIds) {
        // Nothing is deleted, but the return value keeps the same meaning: the rows now in the
        // table.
        if (vodIds == null || vodIds.isEmpty()) {
            return count(table);
        }
        // The ids are deduplicated first so there is one placeholder and one argument per distinct
        // id.
        Set<Integer> ids = new HashSet<>(vodIds);
        StringBuilder where = new StringBuilder();
        String[] args = new String[ids.size()];
        int idx = 0;
        for (Integer id : ids) {
            // Builds "?,?,?" with one marker per id; for ids {5, 9} the clause becomes vod_id IN
            // (?,?) with args ["5","9"].
            if (idx > 0) where.append(',');
            where.append('?');
            args[idx++] = String.valueOf(id);
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(table, "vod_id IN (" + where + ")", args);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // The count runs after the transaction has committed, so it reflects the deletion.
        return count(table);
    }

    /**
     * 清空指定表（同步）。
     */
    @WorkerThread
    private void clearTableSync(String table) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Wrapped in a transaction so the delete is committed or rolled back as one unit.
            db.execSQL("DELETE FROM " + table);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Load-state events for one table; all three methods are called on the main thread via
     * runOnMain.
     */
    public interface LoadCallback {
        void onLoading();

        void onFinished(int count);

        void onError(Throwable throwable);
    }

    /**
     * Receives an async query result on the main thread; data is null when the query threw.
     */
    public interface QueryCallback<T> {
        void onResult(T data);
    }

    /**
     * A task that produces a value, run on the executor by runQuery.
     */
    private interface WorkerCall<T> {
        T call();
    }

    @WorkerThread
    private List<SampleVideoInfo> searchPage(String table, String keyword, int page, int pageSize) {
        List<SampleVideoInfo> out = new ArrayList<>();
        // Checked before the keyword fallback, so an invalid page gives an empty list even with no
        // keyword.
        if (page < 1 || pageSize <= 0) return out;
        if (TextUtils.isEmpty(keyword)) {
            return queryPage(table, page, pageSize);
        }
        int offset = (page - 1) * pageSize;
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // The keyword is escaped and then wrapped in %, so it matches anywhere in the name; for
        // example, 50%_off becomes the pattern %50\%\_off% and only matches those characters as
        // written.
        String like = "%" + escapeLike(keyword) + "%";
        String sql = "SELECT biz_id, vod_id, vod_name FROM " + table
                + " WHERE vod_name LIKE ? ESCAPE '\\' COLLATE NOCASE ORDER BY order_time DESC LIMIT ? OFFSET ?";
        Cursor c = null;
        try {
            c = db.rawQuery(sql, new String[]{like, String.valueOf(pageSize), String.valueOf(offset)});
            while (c.moveToNext()) out.add(toInfo(c));
        } finally {
            if (c != null) c.close();
        }
        return out;
    }

    @WorkerThread
    private int searchCount(String table, String keyword) {
        // An empty or null keyword counts every row, in line with searchPage's fallback.
        if (TextUtils.isEmpty(keyword)) return count(table);
        SQLiteDatabase db = mHelper.getReadableDatabase();
        String like = "%" + escapeLike(keyword) + "%";
        String sql = "SELECT COUNT(*) FROM " + table
                + " WHERE vod_name LIKE ? ESCAPE '\\' COLLATE NOCASE";
        Cursor c = null;
        try {
            c = db.rawQuery(sql, new String[]{like});
            if (c.moveToFirst()) return c.getInt(0);
        } finally {
            if (c != null) c.close();
        }
        return 0;
    }

    /**
     * 判断某个视频是否已收藏（预编译语句）。
     *
     * @param isLong 是否为长视频表
     * @param vodId  视频 ID
     * @return true 已收藏；false 未收藏
     */
    private boolean checkLiked(boolean isLong, int vodId) {
        // The lock is held across bind, query and clear, because the cached statement carries its
        // bindings between calls.
        if (isLong) {
            synchronized (mLongCheckLock) {
                SQLiteStatement stmt = ensureLongCheckStmt();
                stmt.bindLong(1, vodId);
                // EXISTS gives exactly 0 or 1, so a single long is enough to answer.
                long v = stmt.simpleQueryForLong();
                stmt.clearBindings();
                return v == 1;
            }
        } else {
            synchronized (mShortCheckLock) {
                SQLiteStatement stmt = ensureShortCheckStmt();
                stmt.bindLong(1, vodId);
                long v = stmt.simpleQueryForLong();
                stmt.clearBindings();
                return v == 1;
            }
        }
    }

    /**
     * 确保长视频“是否已收藏”的预编译语句已就绪（惰性创建）。
     */
    private SQLiteStatement ensureLongCheckStmt() {
        // Only called while the matching lock is held, which keeps two threads from compiling the
        // statement at the same time.
        if (mLongCheckStmt == null) {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            String sql = "SELECT EXISTS(SELECT 1 FROM liked_long_video WHERE vod_id = ?)";
            mLongCheckStmt = db.compileStatement(sql);
        }
        return mLongCheckStmt;
    }

    /**
     * 确保短视频“是否已收藏”的预编译语句已就绪（惰性创建）。
     */
    private SQLiteStatement ensureShortCheckStmt() {
        // Lazy like the long version; the statement is kept open and reused on each later check.
        if (mShortCheckStmt == null) {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            String sql = "SELECT EXISTS(SELECT 1 FROM liked_short_video WHERE vod_id = ?)";
            mShortCheckStmt = db.compileStatement(sql);
        }
        return mShortCheckStmt;
    }

    /**
     * 按给定集合筛选在指定表中已收藏的 ID（IN 批量查询）。
     */
    @WorkerThread
    private Set<Integer> filterLiked(String table, @Nullable Collection<Integer> ids) {
        // A fresh empty set is returned for null or empty input, without a query.
        if (ids == null || ids.isEmpty()) return new java.util.HashSet<>();
        // Deduplication keeps the number of placeholders equal to args.length.
        java.util.Set<Integer> input = new java.util.HashSet<>(ids);
        StringBuilder sql = new StringBuilder();
        String[] args = new String[input.size()];
        int idx = 0;
        for (Integer id : input) {
            if (idx > 0) sql.append(',');
            sql.append('?');
            args[idx++] = String.valueOf(id);
        }
        String query = "SELECT vod_id FROM " + table + " WHERE vod_id IN (" + sql + ")";
        SQLiteDatabase db = mHelper.getReadableDatabase();
        Set<Integer> out = new java.util.HashSet<>();
        android.database.Cursor c = null;
        try {
            c = db.rawQuery(query, args);
            while (c.moveToNext()) {
                out.add(c.getInt(0));
            }
        } finally {
            if (c != null) c.close();
        }
        return out;
    }

    @WorkerThread
    private void updateOptimized(String table, @Nullable List<LikeStatusRecord> changedStatusList) {
        // Null or empty input does nothing and opens no transaction.
        if (changedStatusList == null || changedStatusList.isEmpty()) {
            return;
        }
        List<LikeStatusRecord> ordered = new ArrayList<>(changedStatusList);
        // Records are reversed so the first input record gets the largest timestamp: for [A, B, C]
        // the loop sees C, B, A with base, base+1, base+2, so A sorts to the top.
        Collections.reverse(ordered);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // One base time for the whole batch; adding i keeps every timestamp in the batch
            // distinct and in order.
            long baseTime = System.currentTimeMillis();
            for (int i = 0; i < ordered.size(); i++) {
                LikeStatusRecord record = ordered.get(i);
                int id = record.getId();
                boolean initial = record.getInitialStatus();
                boolean current = record.getCurrentStatus();
                long newTimestamp = baseTime + i;
                // Currently not liked: the row is removed, whatever the initial state was.
                if (!current) {
                    db.delete(table, "vod_id = ?", new String[]{String.valueOf(id)});
                    continue;
                }
                // Newly liked: a row is inserted with biz_id 0 and the record's title, but only if
                // none exists; an existing row keeps its old order_time.
                if (!initial) {
                    if (!existsInTx(db, table, id)) {
                        insertRow(db, table, 0, id, record.getTitle(), newTimestamp);
                    }
                    continue;
                }
                // Liked before and still liked: the stored name and biz_id are read first so they
                // survive the delete and re-insert below, which only moves the row to the top.
                String name = queryNameInTx(db, table, id);
                int biz = queryBizIdInTx(db, table, id);
                // The record's title is used when there is no stored row or its name is null.
                String finalName = name != null ? name : record.getTitle();
                db.delete(table, "vod_id = ?", new String[]{String.valueOf(id)});
                insertRow(db, table, biz, id, finalName, newTimestamp);
            }
            // All records commit together; an exception in any one rolls the whole batch back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @WorkerThread
    private boolean existsInTx(SQLiteDatabase db, String table, int vodId) {
        Cursor c = null;
        try {
            // Uses the db handle passed in, so the lookup runs inside the caller's open
            // transaction and sees its earlier, uncommitted changes.
            c = db.rawQuery("SELECT 1 FROM " + table + " WHERE vod_id = ? LIMIT 1",
                    new String[]{String.valueOf(vodId)});
            return c.moveToFirst();
        } finally {
            if (c != null) c.close();
        }
    }

    @Nullable
    @WorkerThread
    private String queryNameInTx(SQLiteDatabase db, String table, int vodId) {
        Cursor c = null;
        try {
            c = db.rawQuery("SELECT vod_name FROM " + table + " WHERE vod_id = ? LIMIT 1",
                    new String[]{String.valueOf(vodId)});
            if (c.moveToFirst()) {
                // Returns null both for a missing row and for a NULL name; the caller treats both
                // the same.
                return c.isNull(0) ? null : c.getString(0);
            }
            return null;
        } finally {
            if (c != null) c.close();
        }
    }

    @WorkerThread
    private int queryBizIdInTx(SQLiteDatabase db, String table, int vodId) {
        Cursor c = null;
        try {
            c = db.rawQuery("SELECT biz_id FROM " + table + " WHERE vod_id = ? LIMIT 1",
                    new String[]{String.valueOf(vodId)});
            if (c.moveToFirst()) {
                // A missing row gives 0, the same biz_id that newly inserted rows get.
                return c.getInt(0);
            }
            return 0;
        } finally {
            if (c != null) c.close();
        }
    }

    private void insertRow(SQLiteDatabase db, String table, int bizId, int vodId, @Nullable String vodName, long orderTime) {
        String sql = "INSERT INTO " + table + " (biz_id, vod_id, vod_name, order_time) VALUES (?, ?, ?, ?)";
        // Compiled per call and closed in finally, so no statement outlives the transaction it was
        // used in.
        SQLiteStatement stmt = db.compileStatement(sql);
        try {
            stmt.bindLong(1, bizId);
            stmt.bindLong(2, vodId);
            if (vodName == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, vodName);
            }
            stmt.bindLong(4, orderTime);
            stmt.executeInsert();
        } finally {
            stmt.close();
        }
    }

    /**
     * 将 Cursor 当前行映射为 SampleVideoInfo。
     *
     * @param c 已定位到某行的 Cursor（列顺序：biz_id, vod_id, vod_name）
     * @return SampleVideoInfo 实例
     */
    private static SampleVideoInfo toInfo(Cursor c) {
        SampleVideoInfo s = new SampleVideoInfo();
        // Reads columns by position, so each SELECT passed here must list biz_id, vod_id, vod_name
        // in that order.
        s.id = c.getInt(0);
        s.vodId = c.getInt(1);
        s.vodName = c.isNull(2) ? null : c.getString(2);
        return s;
    }

    /**
     * LIKE 转义函数：转义 \ % _ 三个字符。
     */
    private static String escapeLike(String s) {
        // The backslash is replaced first; otherwise the backslashes added for % and _ would be
        // doubled again.
        return s.replace("\\", "\\\\")
                .replace("%", "\\%")
                .replace("_", "\\_");
    }

    /**
     * 首屏结果：同时返回当前视图的总数与第一页数据。
     */
    public static final class PageResult {
        /**
         * The full row count of the table, not the size of list.
         */
        public final int total;
        public final List<SampleVideoInfo> list;

        public PageResult(int total, List<SampleVideoInfo> list) {
            this.total = total;
            this.list = list;
        }
    }

    private void observe(boolean isLong, LoadCallback cb) {
        CopyOnWriteArrayList<LoadCallback> list = isLong ? mLongObservers : mShortObservers;
        // addIfAbsent prevents the same callback being registered, and notified, twice.
        list.addIfAbsent(cb);
        int state = isLong ? mLongState : mShortState;
        // A late subscriber gets the current state: loading or error are replayed right away on
        // the main thread.
        if (state == STATE_LOADING) {
            runOnMain(cb::onLoading);
        } else if (state == STATE_ERROR) {
            Throwable error = isLong ? mLongError : mShortError;
            runOnMain(() -> cb.onError(error));
        } else {
            String table = isLong ? "liked_long_video" : "liked_short_video";
            // For the ready state the count is queued on the executor, so it reflects any writes
            // queued before this call.
            mExecutor.execute(() -> {
                int count = count(table);
                runOnMain(() -> cb.onFinished(count));
            });
        }
    }

    /**
     * The error is reset to null on every non-error transition, so it never outlives the error
     * state.
     */
    private void setState(boolean isLong, int state, @Nullable Throwable t) {
        if (isLong) {
            mLongState = state;
            mLongError = t;
        } else {
            mShortState = state;
            mShortError = t;
        }
    }

    private void dispatchLoading(boolean isLong) {
        // Each observer is posted separately through runOnMain.
        for (LoadCallback cb : isLong ? mLongObservers : mShortObservers) {
            runOnMain(cb::onLoading);
        }
    }

    private void dispatchFinished(boolean isLong, int count) {
        // count is captured per lambda, so every observer receives the same value.
        for (LoadCallback cb : isLong ? mLongObservers : mShortObservers) {
            runOnMain(() -> cb.onFinished(count));
        }
    }

    private void dispatchError(boolean isLong, Throwable t) {
        for (LoadCallback cb : isLong ? mLongObservers : mShortObservers) {
            runOnMain(() -> cb.onError(t));
        }
    }

    /**
     * Any Throwable from the call is caught and turned into a null result, so the callback is
     * still called once per query.
     */
    private <T> void runQuery(WorkerCall<T> call, QueryCallback<T> callback) {
        mExecutor.execute(() -> {
            try {
                T result = call.call();
                runOnMain(() -> callback.onResult(result));
            } catch (Throwable t) {
                runOnMain(() -> callback.onResult(null));
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        // When already on the main thread the runnable runs at once instead of being posted, so it
        // completes before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

}
