package cn.pelravex.credit.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through one Toast, so a new message replaces the one on screen instead of queueing
 * behind it. Call on the main thread.
 */
public class AppToastManager {

    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if (toast == null) {
            // The application context, so the kept Toast holds no activity.
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
