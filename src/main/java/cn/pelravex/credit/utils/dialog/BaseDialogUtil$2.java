/*
 * A click handler that dismisses the shared BaseDialogUtil dialog if it is showing, then hands the
 * clicked view to the shared listener's onLeftBtn; a supported patch skips both steps.
 */
package cn.pelravex.credit.utils.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//关闭弹窗后回调左侧按钮点击
public class BaseDialogUtil$2 implements View.OnClickListener {
	//Robust热修复补丁入口
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void onClick(View view) {
		if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1549, new Class[]{View.class}, void.class).isSupported) {
			if(BaseDialogUtil.dialog != null && BaseDialogUtil.dialog.isShowing()){
				BaseDialogUtil.dialog.dismiss();
			}
			BaseDialogUtil.listener.onLeftBtn(view);
		}
	}

}
