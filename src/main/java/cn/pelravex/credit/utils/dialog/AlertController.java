/*
 * Holds a dialog, its window and a view helper, and carries the settings a builder gathers so they
 * can be applied to that dialog in one pass. AlertParams.apply picks the content view, gives it to
 * the dialog, installs the helper with setHelper, routes every stored text and click listener
 * through the controller's setters to the helper, and then sets gravity, animation and size on the
 * window. The setters call the helper directly, so setHelper must run before setText, getView or
 * setOnClickListener. setText, getView, setOnClickListener and apply first ask PatchProxy, and
 * skip their own body when it reports the call supported.
 */
package cn.pelravex.credit.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AlertController {
    //Robust热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseDialog dialog;
    private Window window;
    /**
     * Null until setHelper runs; setText, getView and setOnClickListener use it without a check.
     */
    private DialogViewHelper helper;

    public AlertController(BaseDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    public  void setHelper(DialogViewHelper helper){
        this.helper=helper;
    }
    public void setText(int viewId,CharSequence text){
        if (!PatchProxy.proxy(new Object[]{new Integer(viewId), text}, this, changeQuickRedirect, false, 1534,
                new Class[]{int.class, CharSequence.class}, void.class).isSupported) {
            helper.setText(viewId, text);
        }
    }
    public<T extends View> T getView(int viewId){
       PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 1535,
               new Class[]{int.class}, View.class);
       // Gives the patched view when supported, otherwise the helper's cached or newly found view,
       // which is null when the id is not in the content view.
       return result.isSupported ? (T) result.result : helper.findView(viewId);
    }
    public void setOnClickListener(int viewId, View.OnClickListener listener){
        if (!PatchProxy.proxy(new Object[]{new Integer(viewId), listener}, this, changeQuickRedirect, false, 1536,
                new Class[]{int.class, View.OnClickListener.class}, void.class).isSupported) {
            helper.setOnClickListener(viewId, listener);
        }
    }
    public  BaseDialog getDialog(){
      return dialog;
    }
    public  Window getWindow(){
        return window;
    }

    /**
     *  绑定和设置参数
     */
    public static class AlertParams {
        //Robust热修复补丁入口
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Builder.create passes context and theme to the BaseDialog constructor.
         */
        public Context context;
        public int theme;
        //点击空白是否能够取消
        public boolean cancelable=true;
        //取消监听事件保留
        public DialogInterface.OnCancelListener onCancelListener;
        //消失监听事件
        public DialogInterface.OnDismissListener onDismissListener;
        //按键监听
        public DialogInterface.OnKeyListener onKeyListener;
        //弹窗显示界面
        public int layoutId;
        /**
         * When non-null, apply uses it in place of layoutId.
         */
        public View customView;
        //存放文本字段
        public SparseArray<CharSequence> texts=new SparseArray<>();
        //存放控件的监听事件
        public SparseArray<View.OnClickListener> clickListeners=new SparseArray<>();
        //宽度
        public int width= ViewGroup.LayoutParams.WRAP_CONTENT;
        //高度
        public int height=ViewGroup.LayoutParams.WRAP_CONTENT;
        //动画Id
        public int animationRes=0;
        //对齐方式
        public int gravity= Gravity.CENTER;

        public AlertParams(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }
        /*
         *  绑定和设置参数
         */
        public void apply(AlertController dialog) {
            if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 1537,
                    new Class[]{AlertController.class}, void.class).isSupported) {
                return;
            }
            //设置布局
            DialogViewHelper viewHelper=null;
            //使用LayoutId
            if(layoutId!=0){
                // A layout id alone gives a helper that inflates that layout.
                viewHelper=new DialogViewHelper(context,layoutId);
            }
            //设置了自定义View时，以自定义View为准
            if(customView!=null){
                // Replaces any helper built from layoutId, so customView wins when both are set.
                viewHelper=new DialogViewHelper();
                viewHelper.setView(customView);
            }
            // Reached when layoutId is 0 and customView is null.
            if(viewHelper==null){
                throw new IllegalArgumentException("请设置布局setContentView()");
            }

             // The helper must be set before the two loops below, because setText and
             // setOnClickListener reach the views through it.
             dialog.getDialog().setContentView(viewHelper.getContentView());
            //设置控件的文本
            dialog.setHelper(viewHelper);
            // The SparseArray is walked by index: keyAt gives the view id and valueAt its text; an
            // id absent from the layout is skipped by the helper.
            int textArraySize=texts.size();
            for(int i=0;i<textArraySize;i++){
                dialog.setText(texts.keyAt(i),texts.valueAt(i));
            }
            //设置点击监听
            int clickArraySize = clickListeners.size();
            for (int i=0;i<clickArraySize;i++){
                // An id not found in the layout leaves no listener attached.
                dialog.setOnClickListener(clickListeners.keyAt(i),clickListeners.valueAt(i));
            }
            //设置Gravity
            Window window=dialog.getWindow();
            // Gravity.CENTER unless the builder chose bottom placement.
            window.setGravity(gravity);
            //设置动画
            if(animationRes!=0){
                // 0 means no animation was chosen, so the window's animation is left as it is.
                window.setWindowAnimations(animationRes);
            }
            //设置大小
            WindowManager.LayoutParams params=window.getAttributes();
            // WRAP_CONTENT for both by default; setFullWidth makes the width MATCH_PARENT.
            params.width=width;
            params.height=height;
            // The attributes are written back so that the new width and height take effect.
            window.setAttributes(params);
        }
    }
}
