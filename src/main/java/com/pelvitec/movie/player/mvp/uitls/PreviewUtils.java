/*
 * Shows seek-preview thumbnails cut from sprite sheets, where each sheet is a page of tiles
 * covering a range of playback seconds. startPrview turns a playback time in ms into a page and
 * tile index. It shows the tile from a cached large sheet, or else from a cached small sheet, and
 * starts a background thread to download whichever sheet is missing. startDownload saves the sheet
 * and calls startPrview again only if the latest requested time is still in the same second.
 * Without storage permission, the large sheet is loaded straight from the network. The static
 * lastDuration and previewBean hold state shared across these calls.
 */
package com.pelvitec.movie.player.mvp.uitls;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.use.util.PathUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.player.mvp.model.PreviewBean;
import com.pelvitec.movie.player.mvp.model.PreviewSmallEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class PreviewUtils {
    //图片名称后缀
    public static String endName = ".pre";
    /**
     * Single-level directory under external storage; each video gets a subfolder named firstStr
     * plus its video id.
     */
    public static String folder = PathUtils.getExternalStoragePath() + File.separator + "previewImg";
    public static String firstStr = "noodle_";
    /**
     * Prefix for large-sheet files. Small sheets use firstStr alone, so both kinds live side by
     * side in the same video folder.
     */
    public static String Large = firstStr+"l_";

    /**
     * Last time in ms passed to startPrview. Callbacks compare it at one-second granularity to
     * drop results for a position the user has already left.
     */
    private static int lastDuration = 0;

    /**
     * Remembered so a finished download can rerun the preview for the same video.
     */
    private static PreviewBean previewBean;

    // 下载图片并保存，完成后刷新预览
    public static void startDownload(PreviewSmallEntity entity, ImageView ivShow, String saveFolderPath, Integer duration){
        // Glide's submit().get() blocks and must run off the main thread; here it runs on the
        // worker threads started in startPrview.
        Timber.tag("previewUtil").i("downd=="+entity.getUrl());
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(ivShow.getContext()).asBitmap().load(entity.getUrl()).submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A failed load leaves bitmap null. Nothing is saved or refreshed then.
        if (bitmap == null) {
            return;
        }
        // The file name is the entity key, such as firstStr + page + endName or Large + page +
        // endName, which is the same path startPrview checks.
        saveBitmap(bitmap, saveFolderPath+ File.separator+entity.getKey());
        // Example: lastDuration 65400 and duration 65999 both give 65, so the preview reruns with
        // exist=true to get past the same-second guard in startPrview.
        if(duration != null && lastDuration / 1000 == duration / 1000) {
            startPrview(previewBean, duration, ivShow, true);
        }
    }

    // 开始预览
    public static void startPrview(PreviewBean previewBean, int duration, ImageView ivPreview, boolean exist) {
        try {
            // A bean with no thumbnail config shows nothing.
            if (previewBean.getpVideoAddr() == null || previewBean.getpVideoAddr().getThumbnail() == null) {
                return;
            }
            // Without exist, a second request in the same second is ignored; 12300 and then 12800
            // ms both give 12.
            if (!exist && lastDuration / 1000 == duration / 1000) {
                return;
            }

            File file = new File(folder);
            if (!file.exists()) {
                file.mkdir();
            }
            String saveFolderPath = folder + File.separator + firstStr+previewBean.getVideoId();
            File saveFolder = new File(saveFolderPath);
            if (!saveFolder.exists()) {
                saveFolder.mkdir();
            }
            // State is stored before any loading, so both the download callbacks and the Glide
            // callback compare against this request.
            PreviewUtils.previewBean = previewBean;
            lastDuration = duration;
            int[] position = getRealPosition(previewBean, duration, true);
            String path = "";
            boolean isLarge = false;
            // host is true when the large sheet for this page is already cached, which takes
            // priority over the small sheet.
            boolean host = new File(saveFolderPath + File.separator + PreviewUtils.Large + position[0] + PreviewUtils.endName).exists();
            if (!PermissionUtil.hasPermission(AppManager.getAppManager().getTopActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // 没有存储权限时直接加载网络大图显示
                String imgUrl = HImageConfig.getImgUrlOutside(previewBean.getpVideoAddr().getThumbnail().getPath());
                // The large path segment goes in before the query string: "a?b" becomes "a" +
                // large + "?b". With more than one '?', the split gives more than two parts and
                // the URL stays unchanged.
                if(imgUrl.contains("?")) {
                    String[] arr = imgUrl.split("\\?");
                    if(arr.length == 2){
                        imgUrl = arr[0]+previewBean.getpVideoAddr().getThumbnail().getLarge()+"?"+arr[1];
                    }
                } else {
                    imgUrl += previewBean.getpVideoAddr().getThumbnail().getLarge();
                }
                // The page number fills the URL's format specifier; if none is present,
                // String.format ignores the extra argument.
                String finalImgUrl = String.format(imgUrl, position[0]);
                try {
                    int[] finalPosition = position;
                    // Glide's into(target) has to be started on the main thread, hence
                    // runOnUiThread on the top activity.
                    AppManager.getAppManager().getTopActivity().runOnUiThread(() ->
                            Glide.with(ivPreview.getContext()).asBitmap().load(finalImgUrl).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (lastDuration / 1000 == duration / 1000) {
                                        showImage(true, finalPosition, resource, ivPreview);
                                    }
                                }
                            }));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Without a cached large sheet, the tile position is recomputed on the small grid of
            // 100 tiles per page.
            if (!host) {
                int[] position2 = position;
                position = getRealPosition(previewBean, duration, false);
                // high position：position2  low position：position
                path = saveFolderPath + File.separator + firstStr + position[0]+endName;
                File targetFile = new File(path);

                Timber.tag("previewUtil").i("check path=="+path+ " "+targetFile.exists());
                // A missing small sheet, or a file of 10 bytes or less, counts as absent. The
                // small sheet is downloaded in the background and nothing is shown now.
                if(!targetFile.exists() || targetFile.length() <= 10){
                    // 如果row文件不存在直接返回，并异步获取所有图片
                    int[] finalPosition = getRealPosition(previewBean, duration, false);
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            String imgUrl = HImageConfig.getImgUrlOutside(previewBean.getpVideoAddr().getThumbnail().getPath());
                            if(imgUrl.contains("?")) {
                                String[] arr = imgUrl.split("\\?");
                                if(arr.length == 2){
                                    imgUrl = arr[0]+previewBean.getpVideoAddr().getThumbnail().getSmall()+"?"+arr[1];
                                }
                            } else {
                                imgUrl += previewBean.getpVideoAddr().getThumbnail().getSmall();
                            }
                            String finalImgUrl = String.format(imgUrl, finalPosition[0]);
                            startDownload(new PreviewSmallEntity(PreviewUtils.firstStr + finalPosition[0] + endName, finalImgUrl), ivPreview,
                                    folder+File.separator + firstStr+previewBean.getVideoId(), duration);
                        }
                    }.start();
                    return;
                }
                // 获取大图
                int[] finalPosition1 = position2;
                // The small sheet exists, so the large sheet is fetched in the background while
                // the small tile below is shown at once.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        String imgUrl = HImageConfig.getImgUrlOutside(previewBean.getpVideoAddr().getThumbnail().getPath());
                        if(imgUrl.contains("?")) {
                            String[] arr = imgUrl.split("\\?");
                            if(arr.length == 2){
                                imgUrl = arr[0]+previewBean.getpVideoAddr().getThumbnail().getLarge()+"?"+arr[1];
                            }
                        } else {
                            imgUrl += previewBean.getpVideoAddr().getThumbnail().getLarge();
                        }
                        String finalImgUrl = String.format(imgUrl, finalPosition1[0]);
                        startDownload(new PreviewSmallEntity(Large + finalPosition1[0] + endName, finalImgUrl), ivPreview,
                                folder+File.separator + firstStr+previewBean.getVideoId(), duration);
                    }
                }.start();
            } else {
                path = saveFolderPath + File.separator + PreviewUtils.Large + position[0] + PreviewUtils.endName;
                isLarge = true;
            }
            Timber.tag("previewUtil").i("startPrview path=="+path + " "+isLarge);
            // 获取已经存在的图片进行显示
            File file1 = new File(path);
            // Disk and memory caching are skipped so a sheet rewritten by saveBitmap is read
            // fresh. The blocking get() means this path must run off the main thread; otherwise
            // Glide throws and the catch below only logs it.
            Bitmap bitmap = Glide.with(ivPreview.getContext()).asBitmap().load(file1).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true))
                    .submit().get();
            showImage(isLarge, position, bitmap, ivPreview);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showImage(boolean isLarge, int[] position, Bitmap bitmap, ImageView ivPreview) {
        // Large sheets are 5x5 grids and small sheets are 10x10, matching the 25 and 100 used in
        // getRealPosition. The tile height assumes a sheet 450 px tall: 90 px for large, 45 px for
        // small.
        int mim = isLarge? 5: 10;
        int w = bitmap.getWidth() / mim;
        int h = 450 / mim;
        // The 1-based index becomes a column of (i-1)%mim and a row of (i-1)/mim. Small index 23
        // gives column 2 and row 2, so x = 2w and y = 90.
        final Bitmap bm = Bitmap.createBitmap(bitmap, (position[1] - 1) % mim * w, (position[1]-1)/ mim * h, w, h);
        // post hands the cropped bitmap to the UI thread, since callers may be on worker threads.
        ivPreview.post(() -> {
            ivPreview.setImageBitmap(bm);
        });
    }

    // 根据位置获取对应的小图名称
    public static int[] getRealPosition(PreviewBean previewBean, int duration, boolean isLarge) {
        // Milliseconds become whole seconds before the float cast, and times at or below 0 count
        // as second 1.
        float currentTime = (float) (duration / 1000);

        if (currentTime <= 0.0f) {
            currentTime = 1.0f;
        }
        // 获取其实图片的第几页
        int mim = isLarge? 25: 100;
        // With the thumbnail duration as seconds per tile, take 2 seconds on the small grid with t
        // = 130: page = ceil(130/200) = 1 and index = ceil(130/2) = 65. On the large grid, page =
        // ceil(130/50) = 3 and index = ceil(30/2) = 15.
        int fenYeTime = (int) Math.ceil(currentTime / (previewBean.getpVideoAddr().getThumbnail().getDuration() * mim));
        int fenYeIndex = (int) Math.ceil((currentTime % (previewBean.getpVideoAddr().getThumbnail().getDuration() * mim)) / previewBean.getpVideoAddr().getThumbnail().getDuration());
        // An exact page boundary leaves remainder 0, which is that page's last tile.
        if (fenYeIndex == 0) {
            fenYeIndex = mim;
        }
        int[] position = {fenYeTime, fenYeIndex};

        Timber.tag("previewUtil").i("getRealPosition:"+isLarge+" "+currentTime+"_"+position[0]+"_"+position[1]);
        return position;
    }

    public static void saveBitmap(Bitmap b, String strFilePath) {
        Timber.tag("previewUtil").i("save path=="+strFilePath);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        try {
            // createNewFile leaves an existing file alone, and the non-append stream then
            // overwrites it. The data is JPEG at quality 100 despite the .pre suffix.
            File recordFile = new File(strFilePath);
            recordFile.createNewFile();
            FileOutputStream out = new FileOutputStream(recordFile, false);
            try {
                b.compress(format, 100, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
