/*
 * Touch listener that dismisses the SelectPayTypePopWindow when a finger lifts above the top edge
 * of its pop_layoutLinearLayout. It returns true, so it consumes every touch it receives.
 */
package cn.pelravex.credit.utils;

import android.view.MotionEvent;
import android.view.View;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SelectPayTypePopWindow$4 implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    SelectPayTypePopWindow popWindow;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 1459, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // getTop is measured from that layout's parent, and event.getY from the touched view. For
        // example, a top of 400 and a release at y 250 dismisses the popup.
        int height = this.popWindow.contentView.findViewById(R.id.pop_layoutLinearLayout).getTop();
        int y = (int) event.getY();
        // Dismiss when the touch is released above the popup's content
        if (event.getAction() == MotionEvent.ACTION_UP && y < height) {
            this.popWindow.dismiss();
        }
        return true;
    }
}
