/*
 * Keeps the list of picked files and rebuilds the whole grid from it after every change, so the
 * grid never drifts from the list. Changing the maximum, changing a cover, showing the example
 * tile, adding media and each remove tap all end in rebuild. The add tile's tap or long press goes
 * through pick to the upload service, whose result comes back into addMedia. The grid shows, in
 * order, the example tile if set, one tile per picked file, then the add tile while there is room.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.entity.PostFile;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.lvideo.service.SelectPicService;
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures and videos attached to a form: a grid of the picked files, each removable, and an add
 * tile while fewer than the maximum are picked. The add tile opens the picture picker of the
 * upload service, or on a long press its video picker with the media rules set by setPhoneMedia.
 */
public class SelectPicOrVideoView extends LinearLayout {

    /**
     * Four columns. Its children are removed and created again on each rebuild, so views added to
     * it from elsewhere are lost on the next rebuild.
     */
    private final GridLayout grid;
    /**
     * The one source of the file tiles, in the order picked. addMedia keeps it at or under
     * maxSelectNum.
     */
    private final List<PostFile> files = new ArrayList<>();
    private int maxSelectNum = 3;
    /**
     * Passed as is to the video picker, and replaced rather than merged by setPhoneMedia.
     */
    private PhoneMedia phoneMedia = new PhoneMedia();
    /**
     * Null until setExampleHeaderView inflates it; kept so rebuild can put it back as the first
     * cell after clearing the grid.
     */
    private View exampleHeader;

    public SelectPicOrVideoView(Context context) {
        this(context, null);
    }

    public SelectPicOrVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        grid = new GridLayout(context);
        grid.setColumnCount(4);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Builds the first grid, which with no files is only the add tile.
        rebuild();
    }

    public void setMaxSelectNum(int maxSelectNum) {
        // Files already picked beyond a lower maximum are kept; rebuild only hides the add tile.
        // For example, 3 files and a new maximum of 2 leave 3 tiles and no add tile.
        this.maxSelectNum = maxSelectNum;
        rebuild();
    }

    public void setPhoneMedia(PhoneMedia phoneMedia) {
        // No rebuild here, because the rules are only read at the next long press on the add tile.
        this.phoneMedia = phoneMedia;
    }

    public List<PostFile> getPostFile() {
        // Returns a new list, so callers can't add or remove files behind the view; the PostFile
        // objects in it are the same ones the view holds.
        return new ArrayList<>(files);
    }

    /** Uses the given picture as the cover of the picked video. */
    public void changeVideoCover(String coverPath) {
        for (PostFile file : files) {
            // A file gets the cover if it already has one, or if it is the only file. One file
            // without a cover gets it; two files where only one has a cover update just that one;
            // two files without covers are left unchanged.
            if (file.getCoverVideoPath() != null || files.size() == 1) {
                file.setCoverVideoPath(coverPath);
            }
        }
        rebuild();
    }

    /** Shows the example tile as the grid's first cell: a tap opens the example picture. */
    public void setExampleHeaderView() {
        // Once the tile is inflated, later calls do nothing, so it is never added twice.
        if (exampleHeader != null) {
            return;
        }
        exampleHeader = LayoutInflater.from(getContext()).inflate(R.layout.item_post_file_example_fb, grid, false);
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 108, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 116, getResources().getDisplayMetrics());
        // 108 by 116 dp, larger than the 72 dp file tiles.
        exampleHeader.setLayoutParams(new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(width, height)));
        ImageView exampleImage = exampleHeader.findViewById(R.id.iv_post_file_example);
        exampleHeader.setOnClickListener(v -> ((PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService"))
                .imageViewerPopupView(getContext(), exampleImage, "file:///android_asset/fb_rchg_example.png"));
        rebuild();
    }

    /** Adds the picked media items, up to the maximum. */
    void addMedia(List<?> result) {
        // toPostFiles turns the picker's result into PostFiles, and items past the maximum are
        // dropped in order. For example, with a maximum of 3, one file held and three picked, only
        // the first two are added.
        List<PostFile> picked = new PostFile().toPostFiles(result);
        for (PostFile file : picked) {
            if (files.size() < maxSelectNum) {
                files.add(file);
            }
        }
        rebuild();
    }

    /** Pictures on a tap, a video (within the media rules) on a long press. */
    private void pick(boolean video) {
        SelectPicService service = (SelectPicService) ARouterUtils.convertServiceForUri("/upload/service/SelectPicServiceImpl");
        // Without the service the tap does nothing.
        if (service == null) {
            return;
        }
        if (video) {
            service.selectVideo(phoneMedia, this::addMedia);
        } else {
            // Asks only for the free slots; for example, a maximum of 3 with one file held asks
            // for 2.
            service.selectPicture(maxSelectNum - files.size(), new ArrayList<>(), this::addMedia);
        }
    }

    private void rebuild() {
        // Everything is thrown away and recreated, so any per-tile state must live in files.
        grid.removeAllViews();
        if (exampleHeader != null) {
            grid.addView(exampleHeader);
        }
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
        // Made lazily, so no loader is built when no tile has a path or in the layout editor, and
        // at most one is built per rebuild.
        HImageConfig imageConfig = null;
        for (int i = 0; i < files.size(); i++) {
            PostFile file = files.get(i);
            FrameLayout tile = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.img_placeholder));
            tile.addView(image, new FrameLayout.LayoutParams(size, size));
            // A video's cover takes the place of its file path, which is why changeVideoCover
            // rebuilds.
            String shown = file.getCoverVideoPath() != null ? file.getCoverVideoPath() : file.getFilePath();
            if (shown != null && !isInEditMode()) {
                try {
                    if (imageConfig == null) {
                        imageConfig = new HImageConfig(getContext());
                    }
                    imageConfig.loadLocalImg(image, shown);
                } catch (RuntimeException e) {
                    // no image loader in this process: the tile keeps its placeholder colour
                }
            }
            TextView remove = new TextView(getContext());
            remove.setText("×");
            remove.setTextColor(ContextCompat.getColor(getContext(), R.color.public_white));
            remove.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_transparent_50));
            remove.setGravity(Gravity.CENTER);
            // The remove tap captures this file, removes the first list element equal to it and
            // rebuilds.
            final PostFile target = file;
            remove.setOnClickListener(v -> {
                files.remove(target);
                rebuild();
            });
            // A quarter of the tile (18 dp of 72) in the top right corner.
            tile.addView(remove, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.END | Gravity.TOP));
            grid.addView(tile);
        }
        // The add tile shows only while there is room, so a full grid can't open the picker.
        if (files.size() < maxSelectNum) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
            add.setOnClickListener(v -> pick(false));
            add.setOnLongClickListener(v -> {
                pick(true);
                // Consumes the long press, so the tap listener does not also fire.
                return true;
            });
            grid.addView(add, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        }
    }
}
