/*
 * Click listener that grays the first icon of a SelectPayTypePopWindow and paints the second blue.
 * It is the reverse of the first listener, so only one icon shows as selected.
 */
package cn.pelravex.credit.utils;

import android.graphics.Color;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectPayTypePopWindow$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    SelectPayTypePopWindow popWindow;

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1457, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.popWindow.firstTypeIcon.setBackgroundColor(Color.GRAY);
        this.popWindow.secondTypeIcon.setBackgroundColor(Color.BLUE);
    }
}
