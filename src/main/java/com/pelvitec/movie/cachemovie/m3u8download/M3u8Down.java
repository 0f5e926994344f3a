/*
 * Downloads an HLS playlist and its .ts segments into a cache folder named by the MD5 of the video
 * URL without its query string, and reports progress, pause, finish and failure to a
 * DownloadListener. start fetches the playlist, or reuses a cached one, and posts messages to this
 * Handler. handleMessage then drives everything on the handler's thread: parseIndex fills
 * mapNeedDown with missing segments, and each of two worker slots claims one through
 * getTsFileLenght and fetches it with a resumable range request. Each finished segment makes its
 * slot claim the next one. pause sets mPauseCount so workers stop at their next chunk, and the
 * listener hears the outcome once no slot is alive.
 */
package com.pelvitec.movie.cachemovie.m3u8download;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.common.use.util.StringUtils;
import com.pelvitec.movie.cachemovie.mvp.model.entity.DownloadListener;
import com.pelvitec.movie.cachemovie.util.Md5Util;
import com.pelvitec.movie.commonsdk.utils.HttpUtil;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The implicit Handler() constructor binds to the Looper of the constructing thread, so messages
 * posted from OkHttp callback threads are handled there.
 */
@Deprecated
public class M3u8Down extends Handler {

    /**
     * http/https地址
     * 不包含文件名
     */
    private String mBaseUrl;
    /**
     * ts文件存储的目录
     */
    private String mRootPath;

    /**
     * 远程m3u8文件全路径名
     */
    private String mM3u8Url;
    /**
     * m3u8文件名称
     */
    private String mM3u8Name;

    /**
     * MD5 of the URL with its query stripped, so links differing only in query parameters share
     * one cache folder.
     */
    private String mMd5Name;
    /**
     * 同时下载的线程数
     */
    private final byte THREAD_COUNT = 2;

    private final byte MSG_PROGRESS = 0x01;//下载中
    private final byte MSG_FINISH = 0x02;//完成
    private final byte MSG_PAUSE = 0x03;//暂停
    private final byte MSG_CANCEL = 0x04;//取消
    private final byte MSG_COMPLETED = 0x05;//下载完成
    private final byte MSG_FAILED = 0x06;//下载失败
    private final byte MSG_FAILED_HEADER = 0x07;//请求头错误
    private final byte MSG_FINISH_HEADER = 0x08;//请求头解析完成
    private final byte MSG_FINISH_TS_LENGHT = 0x09;//计算ts文件长度完成
    private final byte MSG_FAILED_TS_LENGHT = 0x0A;//计算ts文件长度失败

    private final byte MSG_FINISH_TS = 0x0B;//ts文件下载完成
    private final byte MSG_FAILED_TS = 0x0C;//ts文件下载失败

    private final byte MSG_IO_ERROR_TS = 0x0D;//ts文件读写出错

    private final byte MSG_TOKEN_EXPIRE = 0x0E;//标识鉴权失败
    /**
     * Value 15, which M3u8FinishCallback posts as a literal with a Boolean in obj.
     */
    private final byte MSG_CREATE_TASK = 0x0F; //m3u8文件下载结束

    /**
     * 是否在下载状态
     */
    private boolean isDownloading = false;
    /**
     * 记录已暂停线程
     */
    private int mPauseCount = 0;
    /**
     * 已下载ts文件的大小总和
     */
    private long mDownloadSzie = 0L;


    /**
     * 每个线程当前ts文件已下载的大小
     */
    private float[] mTsDownloadSize = new float[2];

    /**
     * 1s 记录一次 同步当前时间用
     */
    private long[] mTsDownloadTime = new long[2];

    /**
     * Estimated total bytes, set in parseIndex as the first on-disk segment's bytes per second
     * times the playlist's total seconds.
     */
    private long mTotalSize = 0L;

    /**
     * 总秒数
     */
    private long mTotalSeconds = 0L;

    /**
     * 每个线程的状态
     */
    private boolean[] mAliveThread = new boolean[2];

    /**
     * 保存当前下载状态用的
     */
    private DownloadInfo downloadInfo = null;

    /**
     * 下载监听
     */
    private DownloadListener mListener;

    /**
     * Held while segment states in mapNeedDown are scanned or changed.
     */
    private Lock lock = new ReentrantLock();

    /**
     * Maps a segment's file name to its M3u8 entry for each segment not yet on disk; entries leave
     * only on MSG_FINISH_TS, and an empty map after parsing means everything is present.
     */
    private Map mapNeedDown = new HashMap<>();

    /**
     * Throttles downProcess to at most one listener update per second.
     */
    private long mProcessTime = System.currentTimeMillis();

    private String infoPath;

    public int stopBackDownState = -2;

    /**
     * Error codes for onFailed: playlist fetch or expired token, parse failure, a failed segment
     * once the last slot stops, and segments left over when all slots finish.
     */
    public static int M3U8_DOWN_ERROR = 1;
    public static int M3U8_PARSE_ERROR = 2;
    public static int TS_DOWN_ERROR = 3;
    public static int TS_COUNT_ERROR = 4;

    /**
     * For a URL a/b/index.m3u8?t=1 the query is dropped, mBaseUrl becomes a/b/ and mM3u8Name
     * index.m3u8; a '?' at position 0 is not stripped.
     */
    public M3u8Down(DownloadData data, DownloadListener listener) {
        mListener = listener;
        String url = data.getVideoUrl();
        mM3u8Url = url;
        int index = url.lastIndexOf("?");
        if(index > 0)
            url = url.substring(0, index);
        mMd5Name = Md5Util.getMd5(url);

        index = url.lastIndexOf("/");
        mBaseUrl = url.substring(0, index + 1);
        mM3u8Name = url.substring(index + 1);
        // The folder is created up front; downTsFile still creates parent folders for nested
        // segment names.
        mRootPath = M3u8DownManager.getVideoCacheFolder() + File.separator + mMd5Name;
        File file = new File(mRootPath);
        if(!file.exists()){
            file.mkdirs();
        }

        for(int i = index; i < 2; i++){
            mTsDownloadSize[0] = 0f;
            mTsDownloadTime[0] = 0;
        }
        infoPath = mRootPath + File.separator + "info";
        downloadInfo = new DownloadInfo(data);

        downloadInfo.setLocalUrl(infoPath, getM3u8FilePath());
    }

    public String getM3u8FilePath(){
        return mRootPath+File.separator + mM3u8Name;
    }

    /**
     * Reads the playlist line by line: #EXTINF: gives the duration up to the comma, each line
     * ending in .ts becomes an M3u8 with the last duration read, other # lines are skipped, and
     * any other line fails the parse.
     */
    public boolean parseIndex() {
        // Pending entries mean an earlier parse already ran, so a resumed start keeps their states
        // and the existing counters.
        if(!mapNeedDown.isEmpty()){
            return true;
        }
        boolean err = false;
        File file = new File(getM3u8FilePath());
        // A missing playlist returns false, which the handler reports as M3U8_PARSE_ERROR.
        if (!file.exists())
            return false;
        mTotalSeconds = 0;
        mDownloadSzie = 0;
        RandomAccessFile ra;
        try {
            ra = new RandomAccessFile(file, "r");
            String str = null;
            M3u8 m3u = null;
            float fSeconds = 0f;
            File tsFile;
            float fTsLength = 0f;
            float fTotalSeconds = 0f;
            do {
                str = ra.readLine();
                if(str == null){
                    break;
                }
                if(str.startsWith("#EXTINF:")){
                    str = str.substring(8);
                    if(str.indexOf(",") >= 0){
                        // For "#EXTINF:9.5,title" this leaves "9.5".
                        str = str.substring(0, str.indexOf(","));
                    }
                    fSeconds = Float.parseFloat(str);
                }else if(str.endsWith(".ts")){
                    m3u = new M3u8(str, fSeconds);
                    // Rejects names that resolve outside the cache folder, for example through
                    // "..".
                    if(!isInRootPath(mRootPath + File.separator + m3u.file)
                            || !isInRootPath(mRootPath + File.separator + m3u.cacheName)){
                        Log.w("m3u8格式错误", str);
                        err = true;
                        break;
                    }
                    fTotalSeconds += fSeconds;
                    tsFile = new File(mRootPath + File.separator + m3u.file);
                    // A final file with at least one byte counts as done; the first such file sets
                    // the bytes-per-second estimate.
                    if(tsFile.exists() && tsFile.length() >= 1){
                        mDownloadSzie += tsFile.length();
                        if(fTsLength == 0)
                            fTsLength = tsFile.length() / m3u.seconds;
                    }else{
                        mapNeedDown.put(m3u.file, m3u);
                    }

                }else if(!str.startsWith("#")){
                    Log.w("m3u8格式错误", str);
                    err = true;
                    break;
                }
            }while (true);

            ra.close();
            mTotalSeconds = (long) fTotalSeconds;

            if(err){
                return false;
            }

            // Only set when a segment is already on disk: 500,000 bytes over 10 s gives 50,000
            // B/s, times 600 s gives 30,000,000.
            if(fTsLength > 0){
                mTotalSize = (long)(fTsLength * fTotalSeconds);
            }

            // True when something is left to fetch or already fetched; a playlist without segments
            // yields false.
            if(mapNeedDown.size() > 0){
                return true;
            }else if(mDownloadSzie > 0){
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * Ignored while a pause is pending, so a new run cannot begin until every paused slot has
     * posted MSG_PAUSE and resetValue cleared the count.
     */
    public synchronized void start() {
        if(mPauseCount > 0)
            return;

        mListener.onStart(downloadInfo.getDownloadData().getId());
        stopBackDownState = -2;
        final String m3u8FilePath = getM3u8FilePath();
        final File file = new File(m3u8FilePath);
        // A cached playlist skips the network and goes straight to parsing.
        if (file.exists()) {
            sendMessage(MSG_FINISH_HEADER, 0, 0);
        } else {
            HttpUtil.getInstance().downFile(mM3u8Url, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendMessage(MSG_FAILED_HEADER, 0, 0);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A non-empty X-Token-Expire other than "0" ends the run as M3U8_DOWN_ERROR.
                    String token = response.headers().get("X-Token-Expire");
                    if (StringUtils.isNotEmpty(token)) {
                        if (!token.equals("0")) {
                            M3u8Down.this.close(response.body());
                            sendMessage(MSG_TOKEN_EXPIRE, 0, 0);
                            return;
                        }
                    }
                    // The whole body is written to the playlist file; a vanished cache folder
                    // counts as a header failure.
                    if (file.getParentFile().exists()) {
                        RandomAccessFile ra = new RandomAccessFile(file, "rw");
                        try {
                            ra.write(response.body().bytes());
                        } catch (IOException e) {
                            // What onResponse throws is only logged by the client, so the failure is
                            // reported here; the partial playlist goes, so the next start fetches it.
                            file.delete();
                            sendMessage(MSG_FAILED_HEADER, 0, 0);
                            return;
                        } finally {
                            ra.close();
                        }
                        sendMessage(MSG_FINISH_HEADER, 0, 0);
                    } else {
                        sendMessage(MSG_FAILED_HEADER, 0, 0);
                    }
                }
            });
        }

    }

    /**
     * Counts the live slots into mPauseCount; each worker checks it before and during reading, so
     * handleMessage calls onPause once every counted slot has reported. With no live slot the
     * count stays 0 and nothing pauses.
     */
    public void pause() {
        if(mPauseCount <= 0) {
            mPauseCount = 0;
            for (int i = 0; i < THREAD_COUNT; i++) {
                if(mAliveThread[i])
                    mPauseCount++;
            }
        }
    }

    /**
     * 暂停并删除本地缓存目录
     */
    public void delete(){
        // The cache folder is removed right after the pause request, without waiting for workers
        // to report.
        pause();
        File file = new File(mRootPath);
        downloadInfo._delete(file);
    }

    /**
     * Packs the command, payload and slot index into arg1; callable from any thread and handled on
     * the handler's looper.
     */
    final void sendMessage(int cmd, Object obj, int threadId) {
        Message msg = new Message();
        msg.what = cmd;
        msg.obj = obj;
        msg.arg1 = threadId;
        sendMessage(msg);

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Without a listener every message is dropped, including state changes.
        if (mListener == null){
            return;
        }
        String mapkey;
        switch (msg.what) {
            case MSG_PROGRESS:

                downProcess();
                break;
            case MSG_FINISH:
                //下载完成 成功 失败 判断
                mAliveThread[msg.arg1] = false;
                // Only the last slot to stop triggers downFinish.
                if(!isAlive()) {
                    downFinish();
                }

                break;
            case MSG_PAUSE:
                mAliveThread[msg.arg1] = false;
                if(!isAlive()) {
                    downloadInfo.save(false);
                    resetValue();
                    if (mListener != null) {
                        mListener.onPause(downloadInfo.getDownloadData());
                    }
                }
                break;
            case MSG_FINISH_HEADER:
                //解析m3u8文件
                if(parseIndex()){
                    //分析成功
                    if(mapNeedDown.size() == 0){//没有需要下载的任务
                        downFinish();//汇总
                    }else{//开始下载
                        for(int i = 0; i < THREAD_COUNT; i++) {
                            getTsFileLenght(i);
                        }
                    }
                }else{
                    downFailed(M3U8_PARSE_ERROR);
                    File file = new File(getM3u8FilePath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                break;

            case MSG_FINISH_TS://ts文件下载完成
                // The finished segment leaves the map and the same slot claims the next one; an
                // unknown key just stops the slot.
                mapkey = msg.obj.toString();
                if(mapNeedDown.containsKey(mapkey)) {
                    mapNeedDown.remove(mapkey);
                    getTsFileLenght(msg.arg1);
                }else {
                    mAliveThread[msg.arg1]=false;
                    Log.w("MH警告", String.format("找不到对应ts数据,%s", msg.obj.toString()));
                }
                break;
            case MSG_FAILED_TS://ts文件下载失败
                mapkey = msg.obj.toString();
                // The failed segment goes back to STATE_NULL, so the other slot, or a later start,
                // may claim it again.
                if(mapNeedDown.containsKey(mapkey)){
                    lock.lock();
                    M3u8 m3 = (M3u8)mapNeedDown.get(mapkey);
                    m3.state = M3u8.STATE_NULL;
                    mapNeedDown.put(mapkey, m3);
                    lock.unlock();
                }
                mAliveThread[msg.arg1] = false;
                if(!isAlive()){

                    mPauseCount = 0;
                    downFailed(TS_DOWN_ERROR);
                }
                break;
            case MSG_IO_ERROR_TS://ts文件读写出错
                mapkey=msg.obj.toString();
                if(mapNeedDown.containsKey(mapkey)){
                    lock.lock();
                    M3u8 m3 = (M3u8)mapNeedDown.get(mapkey);
                    m3.state = M3u8.STATE_NULL;
                    mapNeedDown.put(mapkey, m3);
                    lock.unlock();
                }
                // The worker stops, as after a failed request, so a write that keeps failing (a
                // full disk) ends in TS_DOWN_ERROR once no worker is alive, not in endless retries.
                mAliveThread[msg.arg1] = false;
                if(!isAlive()){
                    mPauseCount = 0;
                    downFailed(TS_DOWN_ERROR);
                }
                Log.e("down error", "缓存读写出错" + "thread == " + msg.arg1 + " bool ==== "+mAliveThread[msg.arg1]);
                break;
            case MSG_FAILED_HEADER:
                downFailed(M3U8_DOWN_ERROR);
                break;
            case MSG_TOKEN_EXPIRE:
                downFailed(M3U8_DOWN_ERROR);
                break;
            case MSG_CREATE_TASK:
                // Forwards the Boolean that M3u8FinishCallback posted.
                boolean b = (Boolean)msg.obj;
                mListener.onM3u8DownFinished(downloadInfo.getDownloadData().getId(), b);
                break;
        }
    }


    /**
     * Under the lock, claims the first STATE_NULL entry in HashMap order, marks it STATE_DOWN and
     * the slot alive, then starts it. If entries remain but all are claimed, the slot is marked
     * dead without a message; an empty map posts MSG_FINISH. Example: slots fetch A and B; slot 0
     * finishes A, finds only B and stops; slot 1 finishes B, finds the map empty and posts
     * MSG_FINISH, so downFinish runs.
     */
    private void getTsFileLenght(int index){
        lock.lock();
        int size = 0;
        String mapkey = "";
        for(Iterator<String> it = mapNeedDown.keySet().iterator(); it.hasNext();){
            mapkey = it.next();
            M3u8 m3 = (M3u8) mapNeedDown.get(mapkey);
            if(m3.state == M3u8.STATE_NULL){
                m3.state = M3u8.STATE_DOWN;
                mapNeedDown.put(mapkey, m3);
                break;
            }
            mapkey = "";
            size++;
        }
        if(mapkey.equals("") && size > 0 && size == mapNeedDown.size()){
            mAliveThread[index] = false;
            lock.unlock();
            return;
        }

        if(mapkey.equals("")){
            lock.unlock();
            sendMessage(MSG_FINISH, "", index);
        }else{
            mAliveThread[index] = true;
            lock.unlock();
            try {
                downTsFile(mapkey, index);
            } catch (Exception e) {
                e.printStackTrace();
                sendMessage(MSG_FAILED_TS, mapkey, index);
            }
        }
    }



    /**
     * 下载ts文件
     *
     * @param key
     */

    private void downTsFile(final String key, final int index) {
        // Downloads into cacheName and renames to file when complete, so a final file always holds
        // a whole segment.
        final M3u8 m3 = (M3u8) mapNeedDown.get(key);
        String url = mBaseUrl + m3.file;
        String localName = mRootPath + File.separator + m3.cacheName;
        String localNameEnd = mRootPath + File.separator + m3.file;
        if (!isInRootPath(localName) || !isInRootPath(localNameEnd)) {
            sendMessage(MSG_FAILED_TS, key, index);
            return;
        }
        final File mTmpFile = new File(localName);
        if (!mTmpFile.getParentFile().exists()) {
            mTmpFile.getParentFile().mkdirs();
        }
        // Bytes kept from an earlier attempt become the range start.
        final long tmpLength = mTmpFile.exists() && mTmpFile.isFile() ? mTmpFile.length() : 0;

        HttpUtil.getInstance().downloadFileByRange(url, tmpLength, -1, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("down error ", "http请求超时");
                sendMessage(MSG_FAILED_TS, key, index);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() != 200 && response.code() != 206) {
                    M3u8Down.this.close(response.body());
                    sendMessage(MSG_FAILED_TS, key, index);
                } else {
                    InputStream is = null;
                    if (mPauseCount > 0) {//暂停 取消等操作
                        m3.state = M3u8.STATE_NULL;
                        M3u8Down.this.close(response.body());
                        sendMessage(MSG_PAUSE, 0, index);//暂停
                        return;
                    }
                    // OkHttp reports -1 when the length is unknown.
                    long allLength = response.body().contentLength();
                    // A 206 means the range was honored, so bytes append after tmpLength; a 200
                    // sends the whole body, so setLength(0) truncates the temp file first.
                    long startPos = response.code() == 206 ? tmpLength : 0;
                    is = response.body().byteStream();
                    final InputStream finalIs = is;
                    byte[] buffer = new byte[8192];
                    int len = 0;
                    RandomAccessFile ra = null;
                    boolean paused = false;
                    try {
                        ra = new RandomAccessFile(mTmpFile, "rw");
                        ra.setLength(startPos);
                        ra.seek(startPos);
                        while ((len = finalIs.read(buffer)) > 0) {
                            //限速休眠
                            if (M3u8DownManager.getM3u8DownManager().sleepValue != 0) {
                                try {
                                    Thread.sleep(M3u8DownManager.getM3u8DownManager().sleepValue * 2);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            // The entry returns to STATE_NULL and the temp file stays for
                            // resuming; paused stops the finally block sending a second MSG_PAUSE.
                            if (mPauseCount > 0) {//暂停 取消等操作
                                m3.state = M3u8.STATE_NULL;
                                M3u8Down.this.close(ra, finalIs, response.body());
                                paused = true;
                                sendMessage(MSG_PAUSE, 0, index);//暂停
                                return;
                            }
                            ra.write(buffer, 0, len);

                            // The per-slot byte count feeds downProcess, and the per-slot time
                            // limits MSG_PROGRESS to one a second.
                            mTsDownloadSize[index] += len;
                            long currentTime = System.currentTimeMillis();
                            if (currentTime - mTsDownloadTime[index] >= 1000) {
                                mTsDownloadTime[index] = currentTime;
                                sendMessage(MSG_PROGRESS, 0, 0);
                            }
                        }
                        // Counts this response's bytes: a 300,000 byte temp file plus a 206 of
                        // 200,000 gives 500,000 - 300,000 = 200,000, equal to allLength.
                        long localLength = ra.length();
                        // 如果是在断点缓存的基础上来续传的，则实际长度为总长度-起始位置
                        if (startPos > 0) {
                            localLength = ra.length() - startPos;
                        }
                        Log.d("下载ts结束", String.format("%s:请求长度:%s mtsdownladsiz:%s", Long.toString(localLength), Long.toString(allLength), Float.toString(mTsDownloadSize[index])));
                        //下载完毕
                        if ((localLength > 1024 && allLength == -1) || (localLength == allLength)) {
                            // Both slots' callback threads add to mDownloadSzie, on the same
                            // monitor as start.
                            synchronized (M3u8Down.this) {
                                mDownloadSzie += mTsDownloadSize[index];
                            }
                            mTsDownloadSize[index] = 0f;
                            File newFile = new File(localNameEnd);
                            mTmpFile.renameTo(newFile);
                            sendMessage(MSG_FINISH_TS, key, index);//下载完成
                        } else {
                            Log.e("下载ts出错 大小不对", String.format("下载大小%s-理论大小%s", Long.toString(localLength), Long.toString(allLength)));
                            mTsDownloadSize[index] = 0f;
                            // A wrong size discards the temp file, so the retry starts from zero.
                            mTmpFile.delete();
                            sendMessage(MSG_FAILED_TS, key, index);
                        }
                    } catch (IOException e) {
                        Log.e("down error ", "缓存读写IOException");
                        sendMessage(MSG_IO_ERROR_TS, key, index);
                    } finally {
                        M3u8Down.this.close(ra, finalIs, response.body());
                        // A pause requested after the read loop ended still gets one MSG_PAUSE
                        // from this slot.
                        if (mPauseCount > 0 && !paused) {
                            Log.e("down error ", "http请求以及读写完成时暂停");
                            sendMessage(MSG_PAUSE, 0, index);
                        }
                    }
                }
            }
        });
    }

    /**
     * Canonical paths resolve ".." and symlinks; the target must lie strictly below the root, so
     * the root itself fails, and an IOException also gives false.
     */
    private boolean isInRootPath(String path){
        try {
            String root = new File(mRootPath).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(root + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Closes each non-null argument and logs an IOException instead of throwing it.
     */
    private void close(Closeable ... cs){
        try{
            for(Closeable c : cs){
                if(c != null)
                    c.close();
            }
        }catch(final IOException e){
            e.printStackTrace();
        }finally {
            for(int i = 0; i < cs.length; i++){
                cs[i] = null;
            }
        }
    }

    private void downFailed(int errorType){

        Log.e("failed error type ", "" + errorType);

        // Marks every slot dead and clears the pause count before reporting, so start works again.
        resetValue();
        if (mListener != null) {
            mListener.onFailed(downloadInfo.getDownloadData().getId(), errorType);
        }
    }
    /**
     * Adds finished bytes and each slot's partial bytes: 1,000,000 + 20,000 + 30,000 = 1,050,000;
     * speed is that minus the last reported size, measured over at least one second.
     */
    private void downProcess() {
        long tmp = System.currentTimeMillis();
        if(tmp - mProcessTime >= 1000) {
            mProcessTime = tmp;
            long downloadSize = mDownloadSzie;
            for(int i = 0; i < THREAD_COUNT; i++){
                downloadSize += mTsDownloadSize[i];
            }
            DownloadData downloadData = downloadInfo.getDownloadData();
            downloadData.setSpeed(downloadSize - downloadData.getDownloadSize());
            downloadData.setDownloadSize(downloadSize);

            if(downloadInfo != null)
                downloadInfo.setDownloadedSize(downloadSize);

            if(mListener != null) {
                mListener.onUpdate(downloadData);
            }
        }
    }

    private void downFinish() {
        resetValue();
        // An empty map means every segment is on disk; otherwise leftover entries return to
        // STATE_NULL and TS_COUNT_ERROR is reported.
        if(mapNeedDown.isEmpty()){//下载完成
            Log.d("downFinish", "下载完成");
            if(mListener != null) {
                mListener.onFinished(downloadInfo.getDownloadData());
            }
            if(downloadInfo != null)
                downloadInfo.setFinishDown();
        }else{//重置未完成的任务状态
            lock.lock();
            for (Object o : mapNeedDown.keySet()) {
                String key = (String) o;
                M3u8 m3 = (M3u8) mapNeedDown.get(key);
                if (m3.state != M3u8.STATE_NULL) {
                    m3.state = M3u8.STATE_NULL;
                    mapNeedDown.put(key, m3);
                }
            }
            lock.unlock();

            downFailed(TS_COUNT_ERROR);
        }

    }

    /**
     * 重置内部数据
     */
    private void resetValue() {
        // Called on pause completion, failure and finish.
        for(int i = 0; i < THREAD_COUNT; i++){
            mAliveThread[i] = false;
        }
        mPauseCount = 0;
    }

    public boolean isAlive(){
        for(int i = 0; i < THREAD_COUNT; i++){
            if(mAliveThread[i])
                return true;
        }
        return false;
    }
}
