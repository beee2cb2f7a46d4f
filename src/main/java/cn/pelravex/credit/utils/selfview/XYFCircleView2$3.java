/*
 * Works like the other animatedValue writer: each update truncates the animated float to an int
 * and stores it in the view's animatedValue. Redrawing is left to the setProgress listeners that
 * read the field.
 */
package cn.pelravex.credit.utils.selfview;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class XYFCircleView2$3 implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    XYFCircleView2 view;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 1674, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        float value = (float) animation.getAnimatedValue();
        this.view.animatedValue = (int) value;
    }
}
