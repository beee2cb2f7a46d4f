/*
 * Drives the dial from its animator: each frame's float is cast down to an int angle and passed to
 * setProgress along with the view's current animatedValue. setProgress draws that value as the
 * number and posts a redraw.
 */
package cn.pelravex.credit.utils.selfview;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class XYFCircleView2$4 implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    XYFCircleView2 view;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 1675, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        float value = (float) animation.getAnimatedValue();
        this.view.setProgress((int) value, this.view.animatedValue);
    }
}
