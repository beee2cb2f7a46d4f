/*
 * Screen for negative records built on BaseTopBarActivity: getContentViewId names its layout and
 * initTopBar sets the title "负面记录".
 */
package cn.pelravex.credit.activity.management;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseTopBarActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NegativeRecordActivity extends BaseTopBarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getContentViewId() {
        return R.layout.activity_negative_record;
    }
    @Override
    public void initTopBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 405, new Class[0], Void.TYPE).isSupported) {
            // Base top-bar setup runs first, then the titled bar with back is applied.
            super.initTopBar();
            setTopBarWithBack("负面记录");
        }
    }


}
