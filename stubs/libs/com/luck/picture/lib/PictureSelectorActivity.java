// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelectorActivity), not served: an invisible activity
// that opens the system's document picker for pictures or videos and hands what was picked, as LocalMedia with
// content:// paths, sizes and video durations, to the listener of forResult. Videos outside the length and size
// limits are left out. Needs a manifest entry.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    static PictureSelectionModel pending;
    static OnResultCallbackListener<LocalMedia> listener;
    private PictureSelectionModel model;
    private OnResultCallbackListener<LocalMedia> resultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = pending;
        resultListener = listener;
        pending = null;
        listener = null;
        if (model == null) {
            finish();
            return;
        }
        boolean video = model.chooseMode == PictureConfig.TYPE_VIDEO;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(video ? "video/*" : "image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, model.selectionMode == PictureConfig.MULTIPLE && maxCount() > 1);
        startActivityForResult(intent, REQUEST_PICK);
    }

    private int maxCount() {
        return model.chooseMode == PictureConfig.TYPE_VIDEO ? model.maxVideoSelectNum : model.maxSelectNum;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> picked = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                LocalMedia media = toMedia(uri);
                // Surplus items are silently dropped here after the system picker returns, whereas
                // PictureSelector's own grid stops the user from selecting more than the maximum.
                if (picked.size() < maxCount() && fits(media)) {
                    picked.add(media);
                }
            }
        }
        if (resultListener != null) {
            if (picked.isEmpty()) {
                resultListener.onCancel();
            } else {
                resultListener.onResult(picked);
            }
        }
        finish();
    }

    private boolean fits(LocalMedia media) {
        if (model.queryMaxFileSizeMb > 0 && media.getSize() > model.queryMaxFileSizeMb * 1024 * 1024) {
            return false;
        }
        if (model.chooseMode != PictureConfig.TYPE_VIDEO) {
            return true;
        }
        long seconds = media.getDuration() / 1000;
        return (model.videoMinSecond <= 0 || seconds >= model.videoMinSecond)
                && (model.videoMaxSecond <= 0 || seconds <= model.videoMaxSecond);
    }

    private LocalMedia toMedia(Uri uri) {
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setMimeType(getContentResolver().getType(uri));
        try {
            media.setId(ContentUris.parseId(uri));
        } catch (RuntimeException e) {
            media.setId(uri.toString().hashCode());
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                media.setSize(cursor.getLong(0));
            }
        } catch (RuntimeException e) {
            // the provider gives no size
        }
        if (model.chooseMode == PictureConfig.TYPE_VIDEO) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(this, uri);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                media.setDuration(duration == null ? 0 : Long.parseLong(duration));
            } catch (RuntimeException e) {
                // not readable as a video
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing left to free
                }
            }
        }
        return media;
    }
}
