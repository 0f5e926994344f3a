/*
 * Builds and maintains download task records for m3u8 movies. It derives a task id and a per-movie
 * folder under the download or cache root, creates the folder, and attaches a MovieDloadInfo whose
 * base URL, playlist name and folder name come from the movie URL. After the playlist is saved
 * locally, attachTsInfos parses it into that same info, and getM3U8Path rebuilds its local path
 * from moviePath plus m3u8Name. Other helpers save the task as encrypted JSON, delete its folder
 * through a shell command, and turn segment entries into local names and absolute URLs.
 */
package com.pelmetia.movie.download.data;

import com.common.use.util.FileNameUtil;
import com.common.use.util.FileUtils;
import com.common.use.util.GsonUtils;
import com.common.use.util.ShellUtils;
import com.common.use.util.StringUtils;
import com.pelmetia.movie.download.M3U8ParallelDloader;
import com.pelmetia.movie.download.api.TaskState;
import com.pelmetia.movie.download.domain.UrlParse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * @Description: 下载任管理类。
 * 在不同的场景下创建{@link DloadTaskInfo}对象。
 * 背景；
 * 以一个{@link MovieDloadInfo}   代表一个{@link DloadTaskInfo#movieDloadInfo}
 */
public class DloadTaskHelper {

    private EncryptMovieInfo mEncryptMovieInfo;

    public DloadTaskHelper() {
        mEncryptMovieInfo = new EncryptMovieInfo();
    }

    /**
     * 创建{@link MovieDloadInfo}对象，
     * 以movieDloadInfo 代表一个m3u8 对应一个下载任务
     * @param url
     * @return
     */
    public MovieDloadInfo createMovieDloadInfo(String url) {
        // Only baseUrl, m3u8Name, fileName and type are filled here; segment data stays empty
        // until attachTsInfos parses the local playlist.
        MovieDloadInfo movieDloadInfo = new MovieDloadInfo();
        // 设置根地址/主机字符串
        String baseUrl = M3U8Parse.getRootUrl(url);
        // This is the same id that createDloadTaskInfo gives the task, so for one URL the task id
        // and the info's fileName are equal.
        String id = M3U8Parse.generationId(url);
        String m3U8Filename = M3U8Parse.getM3U8Filename(url);

        // The "type" query parameter is copied only when it is non-empty, so a URL without it
        // leaves type null.
        String m3u8Type = UrlParse.urlParamForKey(url,"type");
        movieDloadInfo.setBaseUrl(baseUrl);
        movieDloadInfo.setM3u8Name(m3U8Filename);
        movieDloadInfo.setFileName(id);
        if (StringUtils.isNotEmpty(m3u8Type)){
            movieDloadInfo.setType(m3u8Type);
        }


        return movieDloadInfo;
    }


    public void changeMovieHost(DloadTaskInfo dloadTaskInfo, String url) {
        // Only the URLs change, and the task URL is updated even when no info is attached. The id,
        // moviePath and parsed segments keep their old values, so files already on disk stay where
        // they are.
        if (dloadTaskInfo == null) return;
        dloadTaskInfo.setMovieUrl(url);
        MovieDloadInfo movieDloadInfo = dloadTaskInfo.getMovieDloadInfo();
        if (movieDloadInfo == null) return;
        // 设置根地址/主机字符串
        String baseUrl = M3U8Parse.getRootUrl(url);
        movieDloadInfo.setBaseUrl(baseUrl);
    }



    /**
     * 创建下载任务
     * @param dloadTaskInfo
     */
    public void createDloadTaskInfo(DloadTaskInfo dloadTaskInfo) {
        // The id comes from the URL, so creating a task twice for one URL points at the same
        // folder. The root is joined without adding a separator, while moviePath always ends with
        // one, which getM3U8Path relies on.
        String movieUrl = dloadTaskInfo.getMovieUrl();
        // 该电影文件夹名称
        String id = M3U8Parse.generationId(movieUrl);

        // 获取电影文件 存放地址
        String moviePath = M3U8ParallelDloader.with().getRootPath() + id + File.separator;

        // 存放信息 路径
        dloadTaskInfo.setId(id);
        dloadTaskInfo.setCreateTaskTime(System.currentTimeMillis());
        dloadTaskInfo.setMoviePath(moviePath);
        // 检查任务对应目录是否存在
        checkMovieFile(moviePath);

        // 生成电影信息对象
        MovieDloadInfo movieDloadInfo = createMovieDloadInfo(movieUrl);
        // Replaces any info already attached, which drops previously parsed segments.
        dloadTaskInfo.setMovieDloadInfo(movieDloadInfo);
    }


    /**
     * 创建缓存任务
     * @param dloadTaskInfo
     */
    public void createCacheTaskInfo(DloadTaskInfo dloadTaskInfo) {
        // Same steps as createDloadTaskInfo, but under the cache root, so a URL that is both
        // cached and downloaded gets the same id in two folders.
        String movieUrl = dloadTaskInfo.getMovieUrl();
        // 该电影文件夹名称
        String id = M3U8Parse.generationId(movieUrl);

        // 获取电影文件 缓存存放地址
        String moviePath = M3U8ParallelDloader.with().getCacheRootPath() + id + File.separator;

        // 存放信息 路径
        dloadTaskInfo.setId(id);
        dloadTaskInfo.setCreateTaskTime(System.currentTimeMillis());
        dloadTaskInfo.setMoviePath(moviePath);
        // 检查任务对应目录是否存在
        checkMovieFile(moviePath);

        // 生成电影信息对象
        MovieDloadInfo movieDloadInfo = createMovieDloadInfo(movieUrl);
        dloadTaskInfo.setMovieDloadInfo(movieDloadInfo);
    }


    /**
     * 给任务 插入 存放ts 文件地址以及 ts count
     * @param dloadTaskInfo
     * @param m3u8LocalPath
     */
    public void attachTsInfos(DloadTaskInfo dloadTaskInfo, String m3u8LocalPath) {
        // Fills tsInfos, totalTsCount, totalDuration and the key fields in place. Parse errors are
        // caught inside fetchMDInfo, so this method returns normally even when the file is
        // missing.
        MovieDloadInfo movieDloadInfo = dloadTaskInfo.getMovieDloadInfo();
        // 解析本地m3u8 内容
        M3U8Parse.fetchMDInfo(movieDloadInfo, m3u8LocalPath);
    }

    /**
     * 检查任务在本地存储目录是否存在
     * @param moviePath
     */
    private void checkMovieFile(String moviePath) {
        File movieFile = new File(moviePath);
        if (!movieFile.exists()) {
            // mkdirs also creates missing parents; its result is ignored, so a folder that cannot
            // be created is not reported here.
            movieFile.mkdirs();
        }
    }


    /**
     * 获取本地m3u8路径
     * @param dloadTaskInfo
     * @return
     */
    public String getM3U8Path(DloadTaskInfo dloadTaskInfo) {
        // Returns "" rather than null when any piece is missing. Example: moviePath "/root/abc/"
        // and m3u8Name "index.m3u8" give "/root/abc/index.m3u8".
        if (dloadTaskInfo == null) return "";

        String moviePath = dloadTaskInfo.getMoviePath();
        if (StringUtils.isEmpty(moviePath)) return "";

        MovieDloadInfo movieDloadInfo = dloadTaskInfo.getMovieDloadInfo();
        if (movieDloadInfo == null) return "";

        String m3u8Name = movieDloadInfo.getM3u8Name();
        if (StringUtils.isEmpty(m3u8Name)) return "";

        return moviePath + m3u8Name;
    }

    public boolean checkM3U8Exits(DloadTaskInfo dloadTaskInfo){
        String m3u8Path = getM3U8Path(dloadTaskInfo);
        return FileUtils.isFileExists(m3u8Path);
    }


    public void deleteM3U8File(DloadTaskInfo dloadTaskInfo){
        if (checkM3U8Exits(dloadTaskInfo)){
            String m3u8Path = getM3U8Path(dloadTaskInfo);
            FileUtils.delete(m3u8Path);
        }
    }
    /**
     * 删除 本地电影文件夹
     * @param moviePath
     */
    public void deleteLocalMovie(String moviePath) {
        // A null or empty path returns before any command is built, so rm never runs without a
        // target.
        if (StringUtils.isEmpty(moviePath)) return;
        long beginTime = System.currentTimeMillis();
        // 路径加单引号，避免空格或特殊字符被shell解析
        String cmd = "rm -rf '" + moviePath.replace("'", "'\\''") + "'";
        // The result is only logged together with the elapsed milliseconds; it is not returned to
        // the caller.
        ShellUtils.CommandResult commandResult = ShellUtils.execCmd(cmd, false);
        long endTime = System.currentTimeMillis();
        Timber.tag("DDDD").i("delete movie cmd:" + cmd +
                ", cast time:" + (endTime - beginTime) +
                ", msg:" + commandResult.toString());
    }


    /**
     * 持久化任务信息到本地，防止数据丢失
     * @param dloadTaskInfo
     */
    public void writeMovieInfoSDCard(DloadTaskInfo dloadTaskInfo) {
        if (dloadTaskInfo == null) return;

        // The whole task, including the nested info and its segment list, is serialized and then
        // written encrypted into the movie folder.
        String dloadTaskInfoJson = GsonUtils.toJson(dloadTaskInfo);
        String movieFolderPath = dloadTaskInfo.getMoviePath();
        mEncryptMovieInfo.writeMovieInfoSDCard(dloadTaskInfoJson, movieFolderPath);
    }

    public boolean isCurStateForState(DloadTaskInfo dloadTaskInfo,
                                      @TaskState.TaskDloadState int DLOAD_STATE) {

        if (dloadTaskInfo == null) return false;

        int downState = dloadTaskInfo.getDownState();

        return downState == DLOAD_STATE;
    }


    /**
     * 生成本地ts文件名
     * @param href
     * @return
     */
    public String localTsName(String href) {
        if (StringUtils.isEmpty(href)) {
            return href;
        }

        return FileNameUtil.generateFileName(href);
    }


    /**
     * 拼接完整的ts在线url
     * @param m3u8Url
     * @param tsRelativePath
     * @return
     */
    public String resultPath(String m3u8Url, String tsRelativePath) {

        if (StringUtils.isNotEmpty(tsRelativePath)) {
            if (tsRelativePath.startsWith("http") ||
                    tsRelativePath.startsWith("HTTP")) {
                return tsRelativePath;
            }
        }

        String protocol = m3u8Url.split("://")[0];
        String host = m3u8Url.split("://")[1];
        String[] paths = tsRelativePath.split(File.separator);

        if (paths.length > 0 && !paths[0].equals("")) {
            List<String> urlPaths = new ArrayList<>(Arrays.asList(host.split("/")));
            for (int i = 0; i < paths.length; i++) {
                if (paths[i].equals(".")) { //ignore single dot
                    continue;
                } else if (paths[i].equals("..")) {
                    //remove one parent in relative path
                    urlPaths.remove(urlPaths.size() - 1);
                    continue;
                }
                //append path with relative path
                urlPaths.add(paths[i]);
            }
            return protocol + "://" + joinUrl(urlPaths, File.separator);
        } else {
            String root = tsRelativePath.startsWith("/") ? host.split("/")[0] : host;
            return protocol + "://" + root + tsRelativePath;
        }
    }


    /**
     * 生成url
     * @param stringList
     * @param separator
     * @return
     */
    public String joinUrl(List<String> stringList, String separator) {
        // The separator goes only between items, so an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            stringBuilder.append(stringList.get(i));
            if (i != stringList.size() - 1) {
                stringBuilder.append(separator);
            }
        }
        return stringBuilder.toString();
    }
}
