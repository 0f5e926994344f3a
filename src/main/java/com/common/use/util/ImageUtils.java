/*
 * Wraps BitmapFactory decoding and Bitmap.compress encoding; most methods answer null or false for
 * null input rather than throwing. save goes through FileUtils.createOrExistsFile, so parent
 * folders exist before the stream opens.
 */
package com.common.use.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmaps: decode, encode, save, measure. */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** The image file decoded, or null. */
    public static Bitmap getBitmap(String filePath) {
        if (StringUtils.isEmpty(filePath)) return null;
        return BitmapFactory.decodeFile(filePath);
    }

    public static Bitmap getBitmap(File file) {
        return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** {width, height} of the image file without decoding it, or null when it isn't an image. */
    public static int[] getSize(File file) {
        if (file == null) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels. A file that
        // cannot be decoded leaves them non-positive, and the next check turns that into null.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) return null;
        return new int[]{opts.outWidth, opts.outHeight};
    }

    /** The bitmap re-encoded as JPEG at the given quality (0-100) and decoded again. */
    public static Bitmap compressByQuality(Bitmap src, int quality) {
        if (src == null) return null;
        // The bitmap goes through lossy JPEG and is decoded again, so the result shows the
        // compression. JPEG has no alpha channel, so any transparency is lost.
        byte[] bytes = bitmap2Bytes(src, Bitmap.CompressFormat.JPEG, quality);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        // Quality is fixed at 100; for PNG, Bitmap.compress ignores the quality value.
        return bitmap2Bytes(bitmap, format, 100);
    }

    private static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) return null;
        // A BitmapDrawable that holds a bitmap gives back that same Bitmap object, which the
        // caller then shares with the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1 (a ColorDrawable, for example), so it is
        // drawn at 1x1 to give createBitmap positive dimensions.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw, or the drawable paints into whatever bounds it
        // already had.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Writes the bitmap to the file in the given format; true on success. */
    public static boolean save(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        if (bitmap == null || StringUtils.isEmpty(filePath)) return false;
        File file = new File(filePath);
        if (!FileUtils.createOrExistsFile(file)) return false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress reports its own success, and that result is returned as it is.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
