/*
 * Reads the QR code from an image file. The file is decoded at reduced size, its pixels are turned
 * into luminance values, these are binarized with a global histogram, and the result goes to
 * ZXing's QRCodeReader. getInstance creates one shared instance on its first call and returns it
 * after that.
 */
package com.pelvitec.movie.user.mvp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Hashtable;

public class QRUtils {

    private Bitmap scanBitmap;
    private static QRUtils instance;

    public static QRUtils getInstance() {
        if (instance == null) {
            instance = new QRUtils();
        }
        return instance;
    }

    /**
     * 扫描二维码图片的方法
     *
     * @param path 图片路径
     * @return 二维码内容，路径为空时返回 null，识别失败时返回空串
     */
    public String decodeQRcodeByZxing(String path) {
        // A null or empty path returns null. Every later failure returns an empty string, so
        // callers can tell the two cases apart.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8"); //设置二维码内容的编码
        Bitmap bitmap = compressImage(path);
        // BitmapFactory returns null when the file cannot be decoded, which is reported the same
        // way as an unreadable code.
        if (bitmap == null) {
            return "";
        }
        // The buffer holds one ARGB int per pixel; the stride passed to getPixels equals the
        // width, so the rows sit back to back.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        BinaryBitmap bitmap1 = new BinaryBitmap(new GlobalHistogramBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        Result result = null;
        // The three decode exceptions are caught without action, so result stays null and the
        // method returns an empty string.
        try {
            result = reader.decode(bitmap1, hints);
        } catch (NotFoundException e) {
        } catch (ChecksumException e) {
        } catch (FormatException e) {
        }

        if (result == null) {
            return "";
        }
        return result.getText();
    }


    /**
     * 压缩图片
     * @param photoPath 图片路径
     * @return 压缩后的图片
     */
    private Bitmap compressImage(String photoPath) {
        // The first pass sets inJustDecodeBounds, so only outWidth and outHeight are filled and no
        // pixels are decoded. The bitmap this pass returns, stored in scanBitmap, is null.
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;
        scanBitmap = BitmapFactory.decodeFile(photoPath, decodeOptions);

        decodeOptions.inJustDecodeBounds = false;
        float height = 800;
        float wm = 800;
        // Example: a 3000 by 4000 image gives max(4000/800 = 5, (int) 3.75 = 3) = 5. An image
        // under 800 on both sides gives 0, which the next line raises to 1.
        int sampleSize = Math.max((int) (decodeOptions.outHeight / height), (int) (decodeOptions.outWidth / wm));
        decodeOptions.inSampleSize = (sampleSize > 0) ? sampleSize : 1;
        // RGB_565 takes two bytes per pixel, half of ARGB_8888.
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;

        return BitmapFactory.decodeFile(photoPath, decodeOptions);
    }

    public static class TextViewConfig {

    }


}
