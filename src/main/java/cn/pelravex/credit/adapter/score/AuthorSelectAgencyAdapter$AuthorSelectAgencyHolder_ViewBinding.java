/*
 * Connects an AuthorSelectAgencyAdapter row holder to its name text, status image and container
 * views. The constructor resolves each view by id and stores it on the holder. unbind, unless a
 * Robust patch takes the call, drops the holder reference and nulls the three fields. Because the
 * reference is cleared, only the first unbind succeeds and any later one throws.
 */
package cn.pelravex.credit.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AuthorSelectAgencyAdapter$AuthorSelectAgencyHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AuthorSelectAgencyAdapter.AuthorSelectAgencyHolder holder;

    @UiThread
    public AuthorSelectAgencyAdapter$AuthorSelectAgencyHolder_ViewBinding(AuthorSelectAgencyAdapter.AuthorSelectAgencyHolder authorSelectAgencyHolder, View view) {
        this.holder = authorSelectAgencyHolder;
        // Each lookup throws when the id is missing or the view is of another type, and the quoted
        // field is named in the message.
        authorSelectAgencyHolder.authorSelectAgencyTextView = Utils.findRequiredViewAsType(view, R.id.authorSelectAgencyTextView, "field 'authorSelectAgencyTextView'", TextView.class);
        authorSelectAgencyHolder.authorSelectAgencyImg = Utils.findRequiredViewAsType(view, R.id.authorSelectAgencyImg, "field 'authorSelectAgencyImg'", ImageView.class);
        authorSelectAgencyHolder.authorSelectAgencyLinear = Utils.findRequiredViewAsType(view, R.id.authorSelectAgencyLinear, "field 'authorSelectAgencyLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AuthorSelectAgencyAdapter.AuthorSelectAgencyHolder authorSelectAgencyHolder = this.holder;
        if (authorSelectAgencyHolder == null) {
            // Reached when unbind runs again on the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        authorSelectAgencyHolder.authorSelectAgencyTextView = null;
        authorSelectAgencyHolder.authorSelectAgencyImg = null;
        authorSelectAgencyHolder.authorSelectAgencyLinear = null;
    }
}
