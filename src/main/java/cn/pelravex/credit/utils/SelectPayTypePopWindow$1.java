/*
 * Click listener that paints the first icon of a SelectPayTypePopWindow blue and the second gray.
 * It is the reverse of the second listener, so together they show one icon as chosen.
 */
package cn.pelravex.credit.utils;

import android.graphics.Color;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectPayTypePopWindow$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    SelectPayTypePopWindow popWindow;

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1456, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.popWindow.firstTypeIcon.setBackgroundColor(Color.BLUE);
        this.popWindow.secondTypeIcon.setBackgroundColor(Color.GRAY);
    }
}
