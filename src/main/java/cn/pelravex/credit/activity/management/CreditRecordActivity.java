/*
 * Screen titled 信用足迹 with a back-button top bar that only shows its fixed layout and loads no data
 * of its own.
 */
package cn.pelravex.credit.activity.management;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseTopBarActivity;

/**
 * 信用足迹
 */

public class CreditRecordActivity extends BaseTopBarActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_credit_record;
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        setTopBarWithBack("信用足迹");
    }

    @Override
    public void initView() {
        super.initView();
    }
}
