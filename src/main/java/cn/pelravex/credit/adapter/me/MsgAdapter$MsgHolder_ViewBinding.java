/*
 * Connects a MsgAdapter message-row holder to its views. The constructor finds the time, title and
 * content text views and the container by id and assigns them to the holder. unbind later clears
 * the holder reference and all four fields, and a second unbind throws because the reference is
 * already null.
 */
package cn.pelravex.credit.adapter.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MsgAdapter$MsgHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MsgAdapter.MsgHolder holder;

    @UiThread
    public MsgAdapter$MsgHolder_ViewBinding(MsgAdapter.MsgHolder msgHolder, View view) {
        this.holder = msgHolder;
        // A missing id or a view of another class makes the lookup throw, and the quoted field is
        // named in the message.
        msgHolder.msgTimeText = Utils.findRequiredViewAsType(view, R.id.msgTimeText, "field 'msgTimeText'", TextView.class);
        msgHolder.msgTitleText = Utils.findRequiredViewAsType(view, R.id.msgTitleText, "field 'msgTitleText'", TextView.class);
        msgHolder.msgContentText = Utils.findRequiredViewAsType(view, R.id.msgContentText, "field 'msgContentText'", TextView.class);
        msgHolder.msgLinear = Utils.findRequiredViewAsType(view, R.id.msgLinear, "field 'msgLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If an installed Robust patch handles unbind, the method returns without clearing
        // anything.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 961, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MsgAdapter.MsgHolder msgHolder = this.holder;
        if (msgHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        msgHolder.msgTimeText = null;
        msgHolder.msgTitleText = null;
        msgHolder.msgContentText = null;
        msgHolder.msgLinear = null;
    }
}
