/*
 * Connects CallPhoneNumActivity's view fields to its layout and releases them again. The
 * constructor finds each view by id under the given root, checks its type and stores it in the
 * matching activity field. It also routes clicks on the back bar to onViewClicked. unbind nulls
 * those same fields, drops the click listener and refuses to run a second time.
 */
package cn.pelravex.credit.utils.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

public class CallPhoneNumActivity_ViewBinding implements Unbinder {
	private CallPhoneNumActivity target;

	/**
	 * Kept so unbind can remove the click listener it attached.
	 */
	private View backLinearView;

	@UiThread
	public CallPhoneNumActivity_ViewBinding(CallPhoneNumActivity target) {
		// Uses the window's decor view as root, so every view of the activity can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CallPhoneNumActivity_ViewBinding(final CallPhoneNumActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent or the view has another type, quoting
		// the given field description in the message.
		target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
		target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
		target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
		// The raw view is fetched first because it also needs a click listener; castView then
		// checks its type.
		view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
		target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
		backLinearView = view;
		// The debouncing listener suppresses rapid repeat clicks before calling onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked();
			}
		});
		target.toolBarRightImgView = Utils.findRequiredViewAsType(source, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
		target.toolbarRightTextView = Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
		target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
		target.toolBarButtonHirBar = Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
		target.toolbarLinear = Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
		target.replaceUserName = Utils.findRequiredViewAsType(source, R.id.replaceUserName, "field 'replaceUserName'", TextView.class);
		target.replacePhone = Utils.findRequiredViewAsType(source, R.id.replacePhone, "field 'replacePhone'", TextView.class);
		target.phoneSearchEdit = Utils.findRequiredViewAsType(source, R.id.phoneSearchEdit, "field 'phoneSearchEdit'", EditText.class);
		target.myView = Utils.findRequiredViewAsType(source, R.id.myView, "field 'myView'", MySideBar.class);
		target.lvShow = Utils.findRequiredViewAsType(source, R.id.lvShow, "field 'lvShow'", ListView.class);
		target.head = Utils.findRequiredViewAsType(source, R.id.list_index_tv_head, "field 'head'", TextView.class);
		target.hintLayout = Utils.findRequiredViewAsType(source, R.id.head_hint_layout, "field 'hintLayout'", LinearLayout.class);
		target.overlay = Utils.findRequiredViewAsType(source, R.id.tvLetter, "field 'overlay'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
        CallPhoneNumActivity target = this.target;
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // nulling fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarCenterTextView = null;
        target.toolBarBackImgView = null;
        target.toolbarBackTextView = null;
        target.toolBarBackLinear = null;
        target.toolBarRightImgView = null;
        target.toolbarRightTextView = null;
        target.toolBar = null;
        target.toolBarButtonHirBar = null;
        target.toolbarLinear = null;
        target.replaceUserName = null;
        target.replacePhone = null;
        target.phoneSearchEdit = null;
        target.myView = null;
        target.lvShow = null;
        target.head = null;
        target.hintLayout = null;
        target.overlay = null;

        // Removing the listener stops the view from holding the activity through the anonymous
        // class.
        backLinearView.setOnClickListener(null);
        backLinearView = null;
    }
}
