/*
 * Keeps one lazily made instance and Builder, plus package-wide static slots for the current
 * dialog and a two-button listener that the BaseDialogUtil$N click handlers read. getInstance
 * creates the instance and builder under a lock only the first time, so later calls ignore their
 * context.
 */
package cn.pelravex.credit.utils.dialog;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BaseDialogUtil {
	//Robust热修复补丁入口
	public static ChangeQuickRedirect changeQuickRedirect;
	private static Object lock = new Object();
	private static BaseDialogUtil instance;
	private static BaseDialog.Builder builder;
	static BaseDialog dialog;
	static OnClickListener listener;//为了给基类点击赋值,方便监听;
	public BaseDialogUtil() {
	}
	/**
	 * Clears instance, builder and dialog so the next getInstance builds a fresh Builder; listener
	 * is left as it is.
	 */
	public void reset(){
		if(instance != null){
			instance =  null;
		}if(builder != null){
			builder = null;
		}if(dialog != null){
			dialog = null;
		}
	}

	public static BaseDialogUtil getInstance(Context context) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1545,
				new Class[]{Context.class}, BaseDialogUtil.class);
		if (result.isSupported) {
			return (BaseDialogUtil) result.result;
		}
		synchronized (lock) {
			if (instance == null) {
				instance = new BaseDialogUtil();
				builder = new BaseDialog.Builder(context);
			}
		}
		return instance;
	}

	 public interface OnClickListener {
		void onLeftBtn(View view);
		void onRightBtn(View view);
	}
}
