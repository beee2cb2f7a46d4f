package cn.pelravex.credit.app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for runtime permissions and answers one listener. The activity must pass its
 * onRequestPermissionsResult to this class (AppBaseActivity does).
 */
public class PermissionMediator {

    private static final int REQUEST_CODE = 1024;

    /**
     * The listener of the request in progress; a new request replaces it.
     */
    private static OnPermissionRequestListener pendingListener;

    /**
     * Answers at once when every permission is already granted; otherwise asks the system and
     * answers from onRequestPermissionsResult.
     */
    public static void requestPermissions(Activity activity, String[] permissions, OnPermissionRequestListener listener) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            int[] results = new int[permissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = PackageManager.PERMISSION_GRANTED;
            }
            answer(listener, true, false, permissions, results);
            return;
        }
        pendingListener = listener;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /**
     * success is true only when every permission was granted. alreadyRefused is true when a
     * refused permission may not be asked for again (the user chose not to be asked), so only the
     * settings page can grant it.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingListener == null) {
            return;
        }
        OnPermissionRequestListener listener = pendingListener;
        pendingListener = null;
        // An empty result means the request was cancelled; it counts as refused.
        boolean success = grantResults.length > 0;
        boolean alreadyRefused = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                success = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    alreadyRefused = true;
                }
            }
        }
        answer(listener, success, alreadyRefused, permissions, grantResults);
    }

    private static void answer(OnPermissionRequestListener listener, boolean success, boolean alreadyRefused,
                               String[] permissions, int[] results) {
        if (permissions.length == 1) {
            listener.onSinglePermissionResult(success, alreadyRefused, permissions[0]);
        } else {
            listener.onMultiplePermissionsResult(success, alreadyRefused, permissions, results);
        }
    }

    public interface OnPermissionRequestListener {

        void onSinglePermissionResult(boolean success, boolean alreadyRefused, String permission);

        void onMultiplePermissionsResult(boolean success, boolean alreadyRefused, String[] permissions, int[] result);
    }
}
