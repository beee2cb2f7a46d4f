package cn.pelravex.credit.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;
import android.widget.CheckedTextView;
import android.widget.ImageView;

public class ViewUtils {

    private static final int TOUCH_EXTRA_DP = 10;

    /**
     * Widens the tap area of a small icon, such as a close button, by 10dp on each side.
     */
    public static void adjustView(ImageView view) {
        expandTouchArea(view);
    }

    /**
     * An agreement check box: it starts unchecked, so the user has to tick it, and its tap area is
     * widened like adjustView.
     */
    public static void initCheckedTextView(CheckedTextView view) {
        view.setChecked(false);
        expandTouchArea(view);
    }

    /**
     * Sets a TouchDelegate on the parent once it is laid out. It replaces any TouchDelegate the
     * parent had.
     */
    private static void expandTouchArea(final View view) {
        ViewParent viewParent = view.getParent();
        if (!(viewParent instanceof View)) {
            return;
        }
        final View parent = (View) viewParent;
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                int extra = (int) (TOUCH_EXTRA_DP * view.getResources().getDisplayMetrics().density + 0.5f);
                bounds.left -= extra;
                bounds.top -= extra;
                bounds.right += extra;
                bounds.bottom += extra;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
