/*
 * Lets the user pick a salary day from a list of 31 entries and returns it to the caller.
 * setContentView inflates and binds the layout, initView fills the list and attaches the adapter
 * and item listener, and initData preselects the day passed in when the intent action is
 * "BaseInfoToSalaryDay". A tap updates both the adapter's highlighted row and selectedDayStr, and
 * the finish text sends that label back as the "salaryDay" extra with result code 204. Every
 * method first offers its call to PatchProxy and runs its own body only when that reports the call
 * is not supported.
 */
package cn.pelravex.credit.activity.management;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.adapter.management.GiveMoneyAdapter;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils2.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class GiveMoneyActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.giveMoneyBarButtonHirBar)
    TextView giveMoneyBarButtonHirBar;
    @BindView(R.id.giveMoneyListView)
    ListView giveMoneyListView;
    /**
     * Holds what ButterKnife.bind returned in setContentView; onDestroy calls unbind on it to
     * clear the bound view fields.
     */
    private Unbinder unbinder;
    private GiveMoneyAdapter adapter;
    /**
     * Day labels "1日" through "31日"; the entry at index i is (i + 1) + "日".
     */
    private List<String> dayList;
    /**
     * Current choice as label text; the default "1日" matches row 0, which initView highlights.
     */
    private String selectedDayStr = "1日";
    private String logTag = "GiveMoneyActivity";

    @Override
    public void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 394, new Class[0], Void.TYPE).isSupported) {
            loadSelectedDay();
        }
    }

    /**
     * Dereferences adapter, so initView must already have run. Only the "BaseInfoToSalaryDay"
     * action is honoured; a missing, empty or different action keeps the "1日" default.
     */
    private void loadSelectedDay() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 395, new Class[0], Void.TYPE).isSupported) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (action == null || action.isEmpty() || !action.equals("BaseInfoToSalaryDay")) {
                return;
            }
            this.selectedDayStr = intent.getStringExtra("selectDayStr");
            // Example: "15日" becomes "15", parses to 15 and selects row 14, whose label is "15日".
            // A label without "日" is still stored in selectedDayStr but leaves the highlight where
            // it was.
            if (this.selectedDayStr.contains("日")) {
                int dayNumInt = Integer.parseInt(this.selectedDayStr.replace("日", ""));
                this.adapter.setSelectedMoney(dayNumInt - 1);
                Log.error(this.logTag, "dayNumInt=" + dayNumInt);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initTitle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 396, new Class[0], Void.TYPE).isSupported) {
            BarTextBlackColorUtils.applyDarkStatusBarText(this);
            // -1 is the ARGB int for opaque white; the back image, back text and a right-hand
            // finish label are then made visible.
            this.toolBar.setBackgroundColor(-1);
            this.toolBarBackImgView.setVisibility(View.VISIBLE);
            this.toolbarBackTextView.setVisibility(View.VISIBLE);
            this.toolbarCenterTextView.setText(getString(R.string.selectGiveMoneyDayStr));
            this.toolbarRightTextView.setVisibility(View.VISIBLE);
            this.toolbarRightTextView.setText(getString(R.string.finishstr));
        }
    }

    @Override
    public void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 397, new Class[0], Void.TYPE).isSupported) {
            this.dayList = new ArrayList<>();
            // i runs from 1 to 31, so the list always has 31 rows whatever the month.
            for (int i = 1; i < 32; i++) {
                this.dayList.add(i + "日");
            }
            this.adapter = new GiveMoneyAdapter(this, this.dayList);
            this.giveMoneyListView.setAdapter(this.adapter);
            // Row 0 ("1日") starts highlighted, in step with the selectedDayStr default;
            // loadSelectedDay may move it afterwards.
            this.adapter.setSelectedMoney(0.0d);
            this.adapter.notifyDataSetChanged();
            this.giveMoneyListView.setOnItemClickListener(this);
        }
    }

    @Override
    public void setContentView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 398, new Class[0], Void.TYPE).isSupported) {
            setContentView(R.layout.activity_give_money);
            this.unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 399, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            this.unbinder.unbind();
        }
    }

    @OnClick({R.id.toolBarBackLinear, R.id.toolbarRightTextView})
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 400, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (view.getId()) {
                // Returns the current label, e.g. "15日", under "salaryDay" with result code 204;
                // setResult delivers it to whichever activity started this one for a result.
                case R.id.toolbarRightTextView:
                    Intent intent = new Intent(this, BaseInfoActivity.class);
                    intent.putExtra("salaryDay", this.selectedDayStr);
                    setResult(204, intent);
                    finish();
                    return;
                // Closes without calling setResult, so the caller gets no "salaryDay" extra.
                case R.id.toolBarBackLinear:
                    finish();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (!PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 401, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            // The row index drives the adapter's highlight, while selectedDayStr is copied from
            // the clicked row's selectDayTextView text rather than looked up in dayList.
            this.adapter.setSelectedMoney(i);
            this.adapter.notifyDataSetChanged();
            this.selectedDayStr = "" + ((TextView) view.findViewById(R.id.selectDayTextView)).getText();
            Log.error("GiveMoneyActivity", "selectDayStr=" + this.selectedDayStr);
        }
    }
}
