/*
 * Encodes a text as a QR code with ZXing and paints it into an ARGB bitmap: dark modules are black
 * and the rest is the chosen background colour. Both public methods go through one builder and
 * differ only in that colour. Null or empty text, a size of zero or less, or an encoding failure
 * gives null.
 */
package com.pelvitec.movie.commonres.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code images of a text, square and of the given size in pixels. Empty text gives null.
 */
public class QRCode {

    /** Black modules on a transparent background. */
    public static Bitmap createQRCode(String text, int size) {
        return create(text, size, Color.TRANSPARENT);
    }

    /** Black modules on white. */
    public static Bitmap createQRWhiteBgCode(String text, int size) {
        return create(text, size, Color.WHITE);
    }

    private static Bitmap create(String text, int size, int background) {
        if (text == null || text.isEmpty() || size <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-Latin text encode as written. A margin of 1 leaves a narrow quiet
            // zone of one module around the code.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row, so pixel (x, y) sits at y * size + x. For
                    // example, x 3 and y 2 at size 100 give index 203.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : background;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // The stride equals size because the rows are packed with no gaps.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
