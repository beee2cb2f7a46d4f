/*
 * A Dialog subclass built through its nested Builder, which collects settings into an AlertParams
 * and, in create, makes the dialog and applies them. Each dialog owns an AlertController bound to
 * itself and its window, and getView reads child views through it. create applies the params
 * before it sets cancel behavior and listeners, and show is create followed by Dialog.show.
 */
package cn.pelravex.credit.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BaseDialog extends Dialog {
    //Robust热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    private AlertController alertController;
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // getWindow is read after super, so the controller holds this dialog's own window.
        alertController = new AlertController(this,getWindow());
    }
    public<T extends View> T getView(int viewId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 1539,
                new Class[]{int.class}, View.class);
        // The controller only has a helper once apply has run, so views can be found only after
        // create.
        return result.isSupported ? (T) result.result : alertController.getView(viewId);
    }

    public static class Builder{

        //Robust热修复补丁入口
        public static ChangeQuickRedirect changeQuickRedirect;

        private final AlertController.AlertParams params;
    /* 初始化AlertParams
     */
        public Builder(Context context){
            // R.style.dialog is the default theme.
            this(context, R.style.dialog);
        }
        public Builder(Context context,int theme){
            params=new AlertController.AlertParams(context,theme);
        }

        public Builder setLayoutId(int layout_id){
            // Clearing customView makes apply use this layout id, since a custom view would
            // otherwise take priority.
            params.customView=null;
            params.layoutId=layout_id;
            return   this;
        }

        public Builder setFullWidth(){
            params.width= ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setFromBottom(boolean isAnimation){
            // The slide animation is set only when asked for, but gravity becomes BOTTOM either
            // way.
            if(isAnimation){
                params.animationRes=R.style.dialog_from_bottom_anim;
            }
            params.gravity=Gravity.BOTTOM;
            return this;
        }

        public Builder setScaleAnimation(){
            // Overwrites any bottom animation set earlier, so the last call wins.
            params.animationRes=R.style.dialog_scale_anim;
            return this;
        }

        public Builder setCancelable(boolean isCancelable){
            params.cancelable=isCancelable;
            return this;
        }

        public BaseDialog create() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1543, new Class[0],
                    BaseDialog.class);
            if (result.isSupported) {
                return (BaseDialog) result.result;
            }
            // Each create makes a new dialog from the same params, so one Builder can produce
            // several dialogs with equal settings.
            final BaseDialog dialog= new BaseDialog(params.context,params.theme);
            params.apply(dialog.alertController);
            dialog.setCancelable(params.cancelable);
            // Outside-touch cancel is turned on here only for a cancelable dialog.
            if(params.cancelable){
                dialog.setCanceledOnTouchOutside(true);
            }
            // Cancel and dismiss listeners are set even when null, while the key listener below is
            // set only when present.
            dialog.setOnCancelListener(params.onCancelListener);
            dialog.setOnDismissListener(params.onDismissListener);
            if(params.onKeyListener!=null){
                dialog.setOnKeyListener(params.onKeyListener);
            }
            return dialog;
        }

        public BaseDialog show() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1544, new Class[0],
                    BaseDialog.class);
            if (result.isSupported) {
                return (BaseDialog) result.result;
            }
            // Returns the dialog already shown so the caller can dismiss it later.
            final BaseDialog dialog=create();
            dialog.show();
            return dialog;
        }

    }
}
