// Stand-in for UpdateAppManager (com.vector.update_app.utils.AppUpdateUtils), not served: asks the system to
// install a downloaded apk.
package com.vector.update_app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class AppUpdateUtils {
    private AppUpdateUtils() {
    }

    public static void installApp(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
