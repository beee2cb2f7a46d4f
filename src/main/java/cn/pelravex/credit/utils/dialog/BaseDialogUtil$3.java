/*
 * Closes the shared BaseDialogUtil dialog when it is showing, then passes the clicked view to the
 * shared listener's onRightBtn; its constructor is package-private and a supported patch skips
 * both steps.
 */
package cn.pelravex.credit.utils.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//关闭弹窗后回调右侧按钮点击
public final class BaseDialogUtil$3 implements View.OnClickListener {
	//Robust热修复补丁入口
	public static ChangeQuickRedirect changeQuickRedirect;

	BaseDialogUtil$3() {}

	@Override
	public void onClick(View view) {
		if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1550, new Class[]{View.class}, void.class).isSupported) {
			if(BaseDialogUtil.dialog != null && BaseDialogUtil.dialog.isShowing()){
				BaseDialogUtil.dialog.dismiss();
			}
			BaseDialogUtil.listener.onRightBtn(view);
		}
	}

}
