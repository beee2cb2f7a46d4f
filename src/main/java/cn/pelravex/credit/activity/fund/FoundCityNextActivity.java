/*
 * Shows a list of cities received through the starting Intent and filters it as the user types.
 * When the user picks a city whose status is 0, it opens FundCertificatActivity with that city's
 * name and area code and then closes itself. setContentView inflates the layout and binds the
 * annotated fields. initView builds the RecyclerView, its adapter and the search watcher, and
 * initData fills the adapter's list, so initView must run before initData or cityList is still
 * null. The activity is itself the adapter's click listener, while the toolbar back area reaches
 * onViewClicked through the generated binding.
 */
package cn.pelravex.credit.activity.fund;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.adapter.management.FundWholeCityAdapter;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.entity.management.FundCityEntity;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils2.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.stat.StatService;

import java.util.ArrayList;

public class FoundCityNextActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Patch hook used by the PatchProxy.proxy check at the head of each method; a method's own
     * body runs only when that check reports the call as unsupported.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created in initRecycler; the text watcher skips filtering while it is still null.
     */
    private FundWholeCityAdapter cityAdapter;
    private Unbinder unbinder;
    /**
     * Last list read from the Intent; only loadCitiesFromIntent uses it.
     */
    private ArrayList<FundCityEntity> intentCities;
    /**
     * List handed to the adapter when it is built; loadCitiesFromIntent replaces its contents and
     * then notifies the adapter.
     */
    private ArrayList<FundCityEntity> cityList;
    /**
     * These fields are filled by ButterKnife.bind in setContentView and nulled by unbind in
     * onDestroy, so none of these views may be used after onDestroy.
     */
    @BindView(R.id.view_topview)
    View viewTopview;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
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
    @BindView(R.id.toolBarWholeRel)
    RelativeLayout toolBarWholeRel;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.foundSearchEdit2)
    EditText foundSearchEdit2;
    @BindView(R.id.searchLinear2)
    LinearLayout searchLinear2;
    @BindView(R.id.foundCityRepRecyc2)
    RecyclerView foundCityRepRecyc2;

    @Override
    public void initData() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 97, new Class[0], Void.TYPE).isSupported) {
            loadCitiesFromIntent();
        }
    }

    private void loadCitiesFromIntent() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 98, new Class[0], Void.TYPE).isSupported) {
            Intent intent = getIntent();
            String stringExtra = intent.getAction();
            // Cities are loaded only when the action is exactly "FundOneToTwo"; any other action,
            // or none, leaves the list empty.
            if (stringExtra != null && !TextUtils.isEmpty(stringExtra) && stringExtra.equals("FundOneToTwo")) {
                intentCities = intent.getParcelableArrayListExtra("fundCityEntities");
                // Clearing before adding means a repeat call does not duplicate entries;
                // notifyDataSetChanged then redraws the whole list.
                cityList.clear();
                cityList.addAll(intentCities);
                cityAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initTitle() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 99, new Class[0], Void.TYPE).isSupported) {
            // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
            toolBar.setBackgroundColor(-1);
            toolbarCenterTextView.setText(getString(R.string.selectGJJCity));
            toolBarBackImgView.setVisibility(View.VISIBLE);
            toolbarBackTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 100, new Class[0], Void.TYPE).isSupported) {
            BarTextBlackColorUtils.applyDarkStatusBarText(this);
            // initRecycler must come first because it creates cityList and cityAdapter, which
            // initData relies on.
            initRecycler();
            bindSearchWatcher();
        }
    }

    private void bindSearchWatcher() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 101, new Class[0], Void.TYPE).isSupported) {
            foundSearchEdit2.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, quickRedirect, false, 109, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && cityAdapter != null) {
                        // An empty query restores the full list; any non-empty text, even one
                        // typed character, is passed unchanged to filterCities.
                        if (s.length() == 0) {
                            cityAdapter.showAllCities();
                        } else if (s.length() > 0) {
                            cityAdapter.filterCities(s.toString());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }

    private void initRecycler() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 102, new Class[0], Void.TYPE).isSupported) {
            // LinearLayoutManager built from a context lays items out vertically, giving a
            // single-column list.
            foundCityRepRecyc2.setLayoutManager(new LinearLayoutManager(this));
            cityList = new ArrayList<>();
            cityAdapter = new FundWholeCityAdapter(this, cityList);
            foundCityRepRecyc2.setAdapter(cityAdapter);
            // Item taps arrive in onClick, which reads the city details back from the tapped
            // view's tags.
            cityAdapter.setItemClickListener(this);
        }
    }

    @Override
    public void setContentView() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 103, new Class[0], Void.TYPE).isSupported) {
            setContentView(R.layout.activity_found_city_next);
            // Binding has to follow setContentView because the lookups search the inflated layout;
            // the Unbinder is kept for onDestroy.
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 104, new Class[0], Void.TYPE).isSupported) {
            // super.onDestroy runs before the views are released; unbind throws if the bindings
            // were already cleared.
            super.onDestroy();
            unbinder.unbind();
        }
    }

    @OnClick({R.id.toolBarBackLinear})
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 105, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Only the back area is bound to this method, so any other id does nothing.
            switch (view.getId()) {
                case R.id.toolBarBackLinear:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 106, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (view.getId()) {
                case R.id.fundWholeCityitemLinearLayout:
                    // The item view must carry three tags: the plain tag holds the city name, the
                    // tag keyed by the text view id holds an Integer status, and the tag keyed by
                    // the layout id holds the area code.
                    String cityName = (String) view.getTag();
                    int status = (Integer) view.getTag(R.id.fundWholeCityitemTextView);
                    String areaCode = (String) view.getTag(R.id.fundWholeCityitemLinearLayout);
                    Log.error("FundCity", "cityName=" + cityName + ",areaCode=" + areaCode + ",status=" + status);
                    // Only status 0 moves on; a city with any other status, say 1, is logged and
                    // the tap is otherwise ignored.
                    if (status == 0) {
                        Intent intent3 = new Intent(FoundCityNextActivity.this, FundCertificatActivity.class);
                        intent3.setAction("FundCityToFundCer");
                        intent3.putExtra("city_name", cityName);
                        intent3.putExtra("area_code", areaCode);
                        // The FUNDACTFINISHACTION broadcast is sent before the next screen starts,
                        // and this activity then calls finish so it does not stay in the back
                        // stack.
                        sendBroadcast(new Intent("FUNDACTFINISHACTION"));
                        startActivity(intent3);
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 107, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            // Starts page timing for this screen; the label here and the one in onPause must stay
            // identical so the begin and end calls pair up.
            StatService.trackBeginPage(this, "公积金城市二级选择页");
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 108, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            // Ends the page timing begun in onResume, under the same label.
            StatService.trackEndPage(this, "公积金城市二级选择页");
        }
    }
}
