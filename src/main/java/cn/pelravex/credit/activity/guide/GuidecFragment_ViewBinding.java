/*
 * Binds the three views of the last guide page to the fields of a GuidecFragment. Each lookup
 * throws if its id is missing or if the view has the wrong class.
 */
package cn.pelravex.credit.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuidecFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private GuidecFragment target;

    @UiThread
    public GuidecFragment_ViewBinding(GuidecFragment target, View source) {
        this.target = target;

        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.btnRegAndLogin = Utils.findRequiredViewAsType(source, R.id.btnRegAndLogin, "field 'btnRegAndLogin'", TextView.class);
    }

    /**
     * The target is cleared first, so a second call throws. Then the three view fields are set to
     * null. No listeners are detached here, because this binding never sets any.
     */
    @CallSuper
    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0],this,patchRedirect,false,198,new Class[0],Void.TYPE).isSupported){
            GuidecFragment target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.img1 = null;
            target.img2 = null;
            target.btnRegAndLogin = null;
        }
    }
}
