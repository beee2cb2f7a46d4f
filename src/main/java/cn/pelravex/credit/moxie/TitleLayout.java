/*
 * A RelativeLayout that fills itself from the common_title layout and exposes its title, back and
 * refresh text views and the title container. Every constructor calls initView, which inflates the
 * layout into this view and caches the four child views; the getters and setTitle then read those
 * cached fields.
 */
package cn.pelravex.credit.moxie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TitleLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleText;
    private TextView backText;
    private TextView refreshText;
    private View titleContainer;

    public TitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1300, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;
        // With this as the root, inflate attaches the layout and returns this view, so the lookups
        // below search the children just inflated.
        View titleContent = LayoutInflater.from(context).inflate(R.layout.common_title, this);
        titleText = titleContent.findViewById(R.id.TextView_Title);
        backText = titleContent.findViewById(R.id.TextView_Back);
        refreshText = titleContent.findViewById(R.id.TextView_Refresh);
        titleContainer = titleContent.findViewById(R.id.RelativeLayout_Title);
    }

    public View getTitleLayout() {
        return titleContainer;
    }

    /**
     * Returns the cached TextView_Back view, which is a TextView and not an image view.
     */
    public TextView getLeftImage() {
        return backText;
    }

    public TextView getRightImage() {
        return refreshText;
    }

    /**
     * Updates only the text of the cached TextView_Title view; the back and refresh views are left
     * as they are.
     */
    public void setTitle(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1301, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        titleText.setText(text);
    }
}
