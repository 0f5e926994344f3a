// Stand-in for the zxing scanner library (org.dync.zxinglibrary.callback.ScanListener), not served: told what a
// scan found.
package org.dync.zxinglibrary.callback;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

public interface ScanListener {
    void scanResult(Result result, Bitmap barcode);

    void scanError(Exception e);

    void foundPossibleResultPoint(ResultPoint resultPoint);
}
