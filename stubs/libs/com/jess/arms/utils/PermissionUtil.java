/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: asks the user for runtime
 * permissions and reports to a RequestPermission callback. Permissions already held succeed at
 * once; the others are requested through a headless fragment of the activity, which reports the
 * user's answer.
 */
package com.jess.arms.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtil {
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    /** What the in-app small web pages need: picking and saving pictures. */
    public static final String[] SMALL_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final String FRAGMENT_TAG = "arms_permission_request";

    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);
    }

    /** Shared storage: reading and writing pictures and files there. */
    public static void externalStorage(Activity activity, RequestPermission callback) {
        requestPermission(activity, callback, storagePermissions());
    }

    public static void launchCamera(Activity activity, RequestPermission callback) {
        List<String> permissions = new ArrayList<>(Arrays.asList(CAMERA));
        permissions.addAll(Arrays.asList(storagePermissions()));
        requestPermission(activity, callback, permissions.toArray(new String[0]));
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Tells the user that storage access was refused and offers the app's settings page. */
    public static void showPmsExternalStorage(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Storage permission is required. Please allow it in the app settings.")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> DeviceUtils.startAppSetting(activity))
                .show();
    }

    public static void requestPermission(Activity activity, RequestPermission callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onRequestPermissionSuccess();
        } else if (activity instanceof FragmentActivity) {
            PermissionFragment fragment = new PermissionFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.callback = callback;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        } else {
            // Without a fragment host the answer cannot be received.
            callback.onRequestPermissionFailure(missing);
        }
    }

    private static String[] storagePermissions() {
        return SMALL_PERMISSION;
    }

    /** Asks once when added, reports the answer, then removes itself. */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 0x4d;
        String[] permissions;
        RequestPermission callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated without its caller: nothing left to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(names[i]);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty() && names.length > 0) {
                callback.onRequestPermissionSuccess();
            } else {
                callback.onRequestPermissionFailure(denied.isEmpty() ? Arrays.asList(permissions) : denied);
            }
        }
    }
}
