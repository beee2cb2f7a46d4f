/*
 * Click listener that dismisses the SelectPayTypePopWindow held in popWindow, which must be
 * assigned before the first click.
 */
package cn.pelravex.credit.utils;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectPayTypePopWindow$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    SelectPayTypePopWindow popWindow;

    @Override
    public void onClick(View v) {
        // A patch registered in changeQuickRedirect may take over this call; when it reports the
        // call as supported, the body does not run.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1458, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.popWindow.dismiss();
    }
}
