/*
 * Turns a locally stored HLS playlist and its segment files into one movie file. concatMovieToMp4
 * starts ConcatMovieRunnable on a new thread. That runnable first calls parseHls, which rewrites
 * key and segment URIs to hashed local names, drops segments missing on disk and fills mHls with
 * the keys, the segment list and the total duration. It then picks a path: AES key, plain, or
 * secret key. On the secret-key path, checkAndDecryptMovie copies files through randomAccessRead
 * into a temp folder. Each path hands a playlist to VideoEditor. The mHls model, tempFolderPath,
 * sMovieCallback and the static VideoHandler.isCancel flag are shared across these steps, and
 * parseHls must run before any decryption because it sets the keys and segments read there.
 */
package com.video.editor.m3u8;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import com.common.use.util.FileIOUtils;
import com.common.use.util.FileNameUtil;
import com.common.use.util.FileUtils;
import com.common.use.util.StringUtils;
import com.video.editor.MovieCallback;
import com.video.editor.VideoHandler;
import com.video.editor.ffmpeg.VideoEditor;
import com.zzbwuhan.beard.BCrypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HlsCtl {

    /**
     * Tag prefixes matched with startsWith. EXTINF lines carry a segment's duration, and the URI
     * of a TAG_KEY line is replaced by a hashed local key name.
     */
    private static final String EXTINF = "#EXTINF:";
    private static final String TAG_KEY = "#EXT-X-KEY";
    /**
     * The rest of a SECRET_KEY line is stored as the secret key, and the rest of a
     * SECRET_KEY_INDEX line is parsed as the key index. Both lines are kept in the rewritten
     * playlist.
     */
    private static final String SECRET_KEY = "#EXT-SECRET-KEY:";

    private static final String SECRET_KEY_INDEX = "#EXT-SECRET-KEY-INDEX:";

    /**
     * Matched with a lowercase contains, so segment URIs with a query string, such as "a.TS?x=1",
     * are still treated as segments.
     */
    private static final String TS_TAG_PARAM = ".ts?";

    /**
     * Shared model: parseHls fills it, and every merge and decrypt path reads from it.
     */
    private Hls mHls;

    private MovieCallback sMovieCallback;
    private String tempFolder = "temp";//临时文件夹名字
    /**
     * Set only when the fix-TS or decrypt path runs. The merge listeners read it when they delete
     * temp files.
     */
    private String tempFolderPath;

    private File outputMovieFile;//最终输出的电影文件
    private String concatMovieName;

    /**
     * When true, the merge listeners delete everything in tempFolderPath after success or failure.
     */
    private boolean isDelTemp = false;//操作完成是否删除临时文件夹

    public static final int CONCAT_TYPE_FIX_TS = 2;//修正ts
    public static final int CONCAT_TYPE_DEFAULT = 1;//直接合并原ts
    /**
     * With FIX_TS, the work goes to CtlHls2 and the temp folder's concat.m3u8 is merged. With
     * DEFAULT, the rewritten playlist or its decrypted copy is merged. parseHls also keeps the key
     * line only in DEFAULT mode.
     */
    private int useConcatType = CONCAT_TYPE_DEFAULT;//使用何种合并方式 1

    /**
     * Callbacks to MovieCallback are posted through this handler, so they run on the handler's
     * thread.
     */
    private Handler uiHandler;

    /**
     * 根据m3u8文件的路径构造所需参数
     *
     * @param filePath             文件路径
     * @param concatMovieName      最后输出影片的名字
     * @param uiHandler            UI处理
     */
    public HlsCtl(String filePath, String concatMovieName, Handler uiHandler) {
        // outputMovieFile stays null, so the output path becomes the playlist root joined with
        // concatMovieName.
        this.concatMovieName = concatMovieName;
        this.uiHandler = uiHandler;
        mHls = new Hls(filePath);
    }

    /**
     * 根据传入的文件构建
     */
    public HlsCtl(String filePath, String concatMovieName, File outputMovieFile, Handler uiHandler) {
        // A non-null outputMovieFile takes precedence over concatMovieName in every path of run.
        this.outputMovieFile = outputMovieFile;
        this.uiHandler = uiHandler;
        this.concatMovieName = concatMovieName;
        mHls = new Hls(filePath);
    }

    class ConcatMovieRunnable implements Runnable {

        /**
         * There are three paths, and each merge reports through HLSEditListener. With an AES key,
         * the playlist is merged with its key. With neither key, the playlist is merged as it is.
         * With only a secret key, the files are decrypted into the temp folder and that folder's
         * playlist is merged.
         */
        @Override
        public void run() {
            //解析m3u8文件
            parseHls();

            // Read only after parseHls, because parseHls is what sets it from the SECRET_KEY line.
            final String secretKey = mHls.getSecretKey();
            if (StringUtils.isNotEmpty(mHls.getAesKey())) {//hls采用了aes
                String movieName;
                // Output path, for example root "/data/movie" and name "a.mp4" give
                // "/data/movie/a.mp4".
                if (outputMovieFile == null) {
                    movieName = mHls.getRootPath() + File.separator + concatMovieName;
                } else {
                    movieName = outputMovieFile.getAbsolutePath();
                }
                //创建监听合成监听
                HLSEditListener hLSEditListener = new HLSEditListener(HlsCtl.this,movieName);

                String concatM3u8Path;

                if (useConcatType == CONCAT_TYPE_FIX_TS) {//修正型合并
                    // Set before CtlHls2 is built, so getTempFolderPath already returns it while
                    // ctlHlsFile runs.
                    tempFolderPath = mHls.getRootPath() + File.separator + tempFolder;
                    CtlHls2 ctlHls2 = new CtlHls2(HlsCtl.this);
                    try {
                        ctlHls2.ctlHlsFile(hLSEditListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if(sMovieCallback!= null){
                            // Error codes used here: 11 for a failed copy and 9 for a cancel.
                            sMovieCallback.onError(11,"movie file copy error !");
                        }
                        return;
                    }

                    concatM3u8Path = tempFolderPath + File.separator + "concat.m3u8";

                    // The cancel flag is checked right before merging, so a cancel during
                    // ctlHlsFile reports code 9 instead of starting the merge.
                    if (!VideoHandler.isCancel) {//不是点击终端的就继续执行
                        VideoEditor.mergeVideo4(concatM3u8Path, movieName, hLSEditListener);
                    } else {
                        if (sMovieCallback != null) {
                            sMovieCallback.onError(9, "movie edit cancel !");
                        }
                    }
                } else {
                    if (!VideoHandler.isCancel) {//不是点击终端的就继续执行
                        // Merges the rewritten playlist at mHls.getMoviePath(), whose key line now
                        // names the hashed key file.
                        VideoEditor.mergeVideo3(mHls.getMoviePath(), movieName, mHls.getDuration(), hLSEditListener);
                    } else {
                        if (sMovieCallback != null) {
                            sMovieCallback.onError(9, "movie edit cancel !");
                        }
                    }
                }
            } else {//全部是明文或者密钥加密
                if (StringUtils.isEmpty(secretKey)) {//明文
                    String movieName;
                    if (outputMovieFile == null) {
                        movieName = mHls.getRootPath() + File.separator + concatMovieName;
                    } else {
                        movieName = outputMovieFile.getAbsolutePath();
                    }

                    if (!VideoHandler.isCancel) {//不是点击终端的就继续执行
                        // Plain segments need no copy, so the rewritten playlist is merged where
                        // it is.
                        VideoEditor.mergeVideo3(mHls.getMoviePath(), movieName, mHls.getDuration(), new HLSEditListener(HlsCtl.this, movieName));
                    } else {
                        if (sMovieCallback != null) {
                            sMovieCallback.onError(9, "movie edit cancel !");
                        }
                    }

                } else {//密钥加密
                    if (useConcatType == CONCAT_TYPE_FIX_TS) {//修正型合并
                        // This path merges the temp folder's concat.m3u8 produced by ctlHlsFile,
                        // with no listener passed into ctlHlsFile.
                        tempFolderPath = mHls.getRootPath() + File.separator + tempFolder;
                        CtlHls2 ctlHls2 = new CtlHls2(HlsCtl.this);
                        ctlHls2.ctlHlsFile(null);
                    } else {
                        // checkAndDecryptMovie sets tempFolderPath and writes decrypted copies
                        // there. When it fails it has already reported through sMovieCallback, so
                        // run only returns.
                        if (!checkAndDecryptMovie()) {
                            return;//解密失败
                        }
                    }
                    String movieName;
                    if (outputMovieFile == null) {
                        movieName = mHls.getRootPath() + File.separator + concatMovieName;
                    } else {
                        movieName = outputMovieFile.getAbsolutePath();
                    }

                    // In default mode this is the copy of the playlist under its own name, for
                    // example root/temp/index.m3u8, whose segment names match the decrypted files
                    // beside it.
                    String concatM3u8Path = tempFolderPath + File.separator + (useConcatType == CONCAT_TYPE_FIX_TS ? "concat.m3u8" : mHls.getM3u8Name());
                    if (!VideoHandler.isCancel) {//不是点击终端的就继续执行
                        VideoEditor.mergeVideo3(concatM3u8Path, movieName, mHls.getDuration(), new HLSEditListener(HlsCtl.this, movieName));
                    } else {
                        if (sMovieCallback != null) {
                            sMovieCallback.onError(9, "movie edit cancel !");
                        }
                    }
                }
            }

        }
    }

    /**
     * 在子线程中合并为mp4
     */
    public void concatMovieToMp4() {
        // Returns at once; the outcome arrives only through the listener and callback on the
        // worker thread's path.
        new Thread(new ConcatMovieRunnable()).start();
    }

    /**
     * 解析
     * 替换掉m3u8对应的 aes key
     */
    public void parseHls() {
        // The lines are rebuilt into buffer one by one, and the buffer is written back at the end,
        // so dropped lines vanish from the playlist.
        List<String> lines = FileIOUtils.readFile2List(mHls.getMoviePath());
        StringBuffer buffer = new StringBuffer();
        double duration = 0;
        List<TsInfo> tsInfoList = new ArrayList<>();
        TsInfo tsInfo = null;
        for (String line : lines) {
            // Empty lines are not copied into the rewritten playlist.
            if (StringUtils.isEmpty(line)) {
                continue;
            }
            if (line.startsWith(SECRET_KEY)) {//获取密钥
                String keyStr = line.substring(SECRET_KEY.length());
                //format EXT-SECRET-KEY:XXXXxxxXXX
                mHls.setSecretKey(keyStr);
                buffer.append(line);
                buffer.append(System.getProperty("line.separator"));
            } else if (line.startsWith(SECRET_KEY_INDEX)) {
                String keyIndexStr = line.substring(SECRET_KEY_INDEX.length());
                try {
                    mHls.setKeyIdx(Integer.parseInt(keyIndexStr.trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                buffer.append(line);
                buffer.append(System.getProperty("line.separator"));
            } else if (line.startsWith(TAG_KEY)) {
                Pattern p = Pattern.compile("URI=\"(.+?)\"");
                String uriKey = parseStringAttr(line, p);
                uriKey = parseStringAttr(line, p);

                // The key file is looked up under a name hashed from its URI, the same helper used
                // for segment names.
                String hashKey = FileNameUtil.generateFileName(uriKey);
                // A key tag with no URI (METHOD=NONE) stays as it is and sets no key.
                String newKeyLine = uriKey.isEmpty() ? line : line.replace(uriKey, hashKey);

                if (!uriKey.isEmpty()) {
                    mHls.setAesKey(hashKey);
                }
                // In FIX_TS mode the key line is left out of the rewritten playlist.
                if (useConcatType == CONCAT_TYPE_DEFAULT) {
                    buffer.append(newKeyLine);
                    buffer.append(System.getProperty("line.separator"));
                }
            } else if (line.startsWith(EXTINF)) {
                // The duration ends at the first comma, or at the line's end when it has none. For
                // example, "#EXTINF:9.5,title" gives "9.5". If parsing fails, nothing is added to
                // duration and tsInfo keeps the previous segment's object.
                int comma = line.indexOf(',');
                String timeStr = line.substring(EXTINF.length(), comma >= 0 ? comma : line.length()).trim();
                try {
                    double time = Double.parseDouble(timeStr);
                    duration += time;
                    tsInfo = new TsInfo();
                    tsInfo.setDuration(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                buffer.append(line);
                buffer.append(System.getProperty("line.separator"));
            } else if (line.endsWith(".ts") || line.endsWith(".TS")) {
                // The segment line is hashed to a local file name and written only if that file
                // exists under the root. When the file is missing, the #EXTINF line before it has
                // already been written and counted in duration.
                String tsFileName = FileNameUtil.generateFileName(line);
                tsInfo.setTsName(tsFileName);
                if (checkLocalTsExist(tsFileName)) {
                    buffer.append(tsFileName);
                    buffer.append(System.getProperty("line.separator"));
                    // Only segments present on disk enter this list, which checkAndDecryptMovie
                    // walks to decrypt.
                    tsInfoList.add(tsInfo);
                } else {
                    continue;
                }

            } else if (line.toLowerCase().contains(TS_TAG_PARAM)) {
                String tsFileName = FileNameUtil.generateFileName(line);
                // As in the plain ".ts" branch, the stored name here is the hashed name, not the
                // original line.
                tsInfo.setTsName(tsFileName);
                if (checkLocalTsExist(tsFileName)) {
                    buffer.append(tsFileName);
                    buffer.append(System.getProperty("line.separator"));
                    tsInfoList.add(tsInfo);
                } else {
                    continue;
                }
            } else {
                buffer.append(line);
                buffer.append(System.getProperty("line.separator"));
            }
        }

        // The sum is rounded to whole units, for example 9.5 + 10.0 + 4.2 = 23.7 gives 24.
        mHls.setDuration(Math.round(duration));
        mHls.setTsInfoList(tsInfoList);
        // Called before the write, so the rewritten text goes to whatever getMoviePath returns
        // after this call.
        mHls.changeM3u8Path();

        FileIOUtils.writeFileFromString(mHls.getMoviePath(), buffer.toString());
    }

    private boolean checkLocalTsExist(String hashedName) {
        // The hashed name is resolved directly under the playlist root with "/".
        String tsPath = mHls.getRootPath() + "/" + hashedName;
        return FileUtils.isFileExists(tsPath);
    }

    /**
     * 检查并解密
     */
    public boolean checkAndDecryptMovie() {
        final String secretKey = mHls.getSecretKey();
        // No secret key means there is nothing to decrypt, so this counts as success.
        if (StringUtils.isEmpty(secretKey)) {
            return true;
        } else {
            //copy all file and decrypt
            List<TsInfo> tsList = mHls.getTsInfoList();


            tempFolderPath = mHls.getRootPath() + File.separator + tempFolder;
            // The temp folder is emptied first so files from an earlier run do not mix with this
            // one.
            if (FileUtils.isFileExists(tempFolderPath)) {
                FileUtils.deleteAllInDir(tempFolderPath);
            }
            FileUtils.createOrExistsDir(tempFolderPath);
            boolean isSuccess = false;

            // A key handle of 0 makes this a plain copy, with no decryption and no thumbnail
            // check.
            if (!copyFileAndDecrypt(mHls.getM3u8Name(), tempFolderPath, 0)) {//复制
                return false;
            }

            String keyName = mHls.getAesKey();
            // The AES key file, if any, is also copied without decryption, so the copied playlist
            // can still find it.
            if (StringUtils.isNotEmpty(keyName))//复制aes key文件
                if (!copyFileAndDecrypt(keyName, tempFolderPath, 0)) {//复制
                    return false;
                }

            // One native key handle, built from the secret key and key index, decrypts every
            // segment. It is released after the loop when nonzero, whether the loop ended by
            // success, failure or cancel.
            long nativeAddress = BCrypto.decodeKey(secretKey, mHls.getKeyIdx());
            // The first failed copy or a cancel stops the loop with isSuccess false. With an empty
            // segment list, isSuccess stays false and the method returns false.
            for (TsInfo tsInfo : tsList) {
                if (!copyFileAndDecrypt(tsInfo.getTsName(), tempFolderPath, nativeAddress)) {
                    isSuccess = false;
                    break;
                } else {
                    isSuccess = true;
                }

                if (VideoHandler.isCancel) {
                    isSuccess = false;
                    break;
                }
            }

            if (nativeAddress != 0) {
                BCrypto.releaseKey(nativeAddress);
            }
            if (!isSuccess) {
                return false;
            }
        }
        return true;
    }

    public void concatHlsToMp4(final String m3u8Path, float duration, final String movieName) {
        // mergeVideo3 receives 0 as the duration here, and progress is only logged, not forwarded.
        VideoEditor.mergeVideo3(m3u8Path, movieName, 0, new VideoEditor.OnEditListener() {
            @Override
            public void onSuccess() {
                Log.i("TTT", "onSuccess");
                if (isDelTemp) {
                    FileUtils.deleteAllInDir(tempFolderPath);
                }
                // Success is posted to uiHandler so the callback runs on the handler's thread.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sMovieCallback != null) {
                            sMovieCallback.onSuccess(movieName);
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                Log.i("TTT", "onFailure");
                if (isDelTemp) {
                    FileUtils.deleteAllInDir(tempFolderPath);
                }
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sMovieCallback != null) {
                            sMovieCallback.onError(2, "concat ts error !");
                        }
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                Log.i("TTT", "onProgress:" + progress);
            }
        });
    }

    public void concatHlsToMp4(final String m3u8Path, final String movieName) {
        // This variant passes the parsed total duration and forwards progress to the callback.
        VideoEditor.mergeVideo3(m3u8Path, movieName, mHls.getDuration(), new VideoEditor.OnEditListener() {
            @Override
            public void onSuccess() {
                if (isDelTemp) {
                    //开线程删除只为了提升删除速度
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            FileUtils.deleteAllInDir(tempFolderPath);
                        }
                    }.start();

                }
                // A merge that finishes after a cancel is routed to onFailure, which reports code
                // 9 instead of success.
                if(VideoHandler.isCancel){//最后判断如果是手动停止的，就调用错误方法修改Decoder里的状态。
                    onFailure();
                }else{
                    Log.i("Concat", "onSuccess");
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (sMovieCallback != null) {
                                sMovieCallback.onSuccess(movieName);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure() {
                Log.i("Concat", "onFailure");
                if (isDelTemp) {
                    FileUtils.deleteAllInDir(tempFolderPath);
                }
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sMovieCallback != null) {
                            // The same cancel flag decides the code: 9 for a cancel, 2 for a real
                            // merge failure.
                            if(VideoHandler.isCancel){//最后判断如果是手动停止的，就调用错误方法修改Decoder里的状态。
                                sMovieCallback.onError(9, "cancel edit!");
                            }else{
                                sMovieCallback.onError(2, "concat ts error !");
                            }

                        }
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                // Progress is no longer posted once a cancel is flagged.
                if(VideoHandler.isCancel){
                    return;
                }
                Log.i("Concat", "onProgress:" + progress);
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sMovieCallback != null) {
                            sMovieCallback.onProgress(progress);
                        }
                    }
                });
            }
        });
    }

    /**
     * The source is resolved through mHls, and the destination keeps the same name inside
     * dstFolder. With a nonzero key, a null thumbnail from the decrypted file means it is not
     * playable video, giving code 10. A missing playlist gives code 5 and a missing key file gives
     * code 6. Any other missing file returns true and is skipped.
     */
    private boolean copyFileAndDecrypt(String fileName, String dstFolder, long nativeAddress) {
        String srcPath = mHls.getTsAbsolutePath(fileName);
        if (FileUtils.isFileExists(srcPath)) {
            File srcFile = new File(srcPath);
            File dstFile = new File(dstFolder + File.separator + fileName);
            // The thumbnail check below runs even when the copy itself failed, so a broken decrypt
            // can surface as code 10 rather than 11.
            boolean result = randomAccessRead(srcFile, dstFile, nativeAddress);

            if (nativeAddress != 0) {//解密方式
                Bitmap bmp = getVideoThumb2(dstFile.getAbsolutePath());
                if (bmp == null) {
                    sMovieCallback.onError(10, "movie file broken, don't play !");
                    return false;
                }
            }
            if(!result){
                sMovieCallback.onError(11, "movie file copy error !");
            }
            return result;
        } else {

            if (fileName.contains(".m3u8") || fileName.contains(".M3U8")) {
                sMovieCallback.onError(5, "movie file incomplete m3u8 !");
                return false;
            } else if (fileName.contains(".key") || fileName.contains(".KEY")) {
                sMovieCallback.onError(6, "movie file incomplete key !");
                return false;
            }
            return true;
        }
    }

    /**
     * Copies in 8192-byte blocks. readLength is the source offset of the current block, for
     * example 16384 for the third block, and is passed to decodeVideoBuf2 with each block. Only
     * the byte count decodeVideoBuf2 returns is written. The method returns true after end of file
     * and false after any exception, with both files closed in either case.
     */
    public boolean randomAccessRead(File inputFile, File outputFile, long nativeAddress) {
        int len = -1;
        RandomAccessFile raf = null;
        OutputStream out = null;
        int readLength = 0;
        try {
            raf = new RandomAccessFile(inputFile, "rw");
            out = new FileOutputStream(outputFile);
            byte[] buffer = new byte[8192];
            while ((len = raf.read(buffer)) != -1) {
                if (nativeAddress != 0) {//将缓冲区中的字节进行解密
                    int decodeLength = BCrypto.decodeVideoBuf2(buffer, len, nativeAddress, readLength);
                    out.write(buffer, 0, decodeLength);
                } else {
                    out.write(buffer, 0, len);
                }

                readLength = readLength + len;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (raf != null)
                    raf.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    //使用NIO复制文件
    public boolean copyFile(File sourceFile, String copyFilePath) {
        File file;
        if (sourceFile == null || copyFilePath == null)
            return false;
        // The target is copyFilePath with "FileName" appended as it stands.
        file = new File(copyFilePath + "FileName");
        if (file.exists())
            file.delete();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileChannel in = null;
        FileChannel out = null;
        try {
            in = new FileInputStream(sourceFile).getChannel();
            out = new FileOutputStream(file).getChannel();
            in.transferTo(0, in.size(), out);
        } catch (FileNotFoundException ef) {
            ef.printStackTrace();
            return false;
        } catch (IOException ei) {
            ei.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }


    /**
     * 匹配参数
     *
     * @param line
     * @param pattern
     * @return
     */
    private static String parseStringAttr(String line, Pattern pattern) {
        Matcher matcher = pattern.matcher(line);
        // Only the first match is used. No match gives "", which parseHls treats as a key tag
        // without a URI.
        if (matcher.find() && matcher.groupCount() == 1) {
            return matcher.group(1);
        }
        return "";
    }

    public void setsMovieCallback(MovieCallback sMovieCallback) {
        this.sMovieCallback = sMovieCallback;
    }

    public MovieCallback getsMovieCallback() {
        return sMovieCallback;
    }

    public void setDelTemp(boolean delTemp) {
        isDelTemp = delTemp;
    }

    public boolean isDelTemp() {
        return isDelTemp;
    }

    /**
     * ThumbnailUtils returns null when no frame can be extracted, and copyFileAndDecrypt relies on
     * that null to detect an unreadable decrypted file.
     */
    public Bitmap getVideoThumb2(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MICRO_KIND);
    }

    /**
     * Set this before concatMovieToMp4, because both parseHls and run read it.
     */
    public void setUseConcatType(int useConcatType) {
        this.useConcatType = useConcatType;
    }

    public Hls getmHls() {
        return mHls;
    }

    public String getTempFolderPath() {
        return tempFolderPath;
    }

    /**
     * Overrides the temp path, but the run paths and checkAndDecryptMovie assign it again when
     * they execute.
     */
    public void setTempFolderPath(String tempFolderPath) {
        this.tempFolderPath = tempFolderPath;
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    /**
     * Replacing the handler affects only callbacks posted after the change.
     */
    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }
}
