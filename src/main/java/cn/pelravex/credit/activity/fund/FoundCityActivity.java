/*
 * Lets the user pick a city, either the city found by device location, a province that opens a
 * second-level city list, or a city matched by search text, and then starts the next screen.
 * initView registers a receiver that closes this screen, builds both lists from IndexActivity's
 * static lists, and adds the search watcher. initData starts a location request whose result
 * replaces the placeholder at row 0 of the province list. That callback writes provinceCities and
 * notifies provinceCityAdapter, so initAdapters must have run before a location arrives. Clicks
 * from both adapters come to onClick, which tells them apart by view id and reads its data from
 * view tags.
 */
package cn.pelravex.credit.activity.fund;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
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
import cn.pelravex.credit.activity.IndexActivity;
import cn.pelravex.credit.adapter.management.FundProvinceCityAdapter;
import cn.pelravex.credit.adapter.management.FundWholeCityAdapter;
import cn.pelravex.credit.app.location.LocationManagerBaiDu;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.entity.management.FundCityEntity;
import cn.pelravex.credit.entity.management.ProvinceFundCityEntity;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils.phone.Pinyin4j;
import cn.pelravex.credit.utils2.Log;

import com.baidu.location.BDLocation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class FoundCityActivity extends BaseActivity implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set by ButterKnife.bind in setContentView and released in onDestroy.
   */
  private Unbinder unbinder;
  private String tag="FoundCityActivity";
  private final int requestCode=101;


    @BindView(R.id.foundCityRecyc1)
    RecyclerView foundCityRecyc1;
    @BindView(R.id.foundCityRepRecyc1)
    RecyclerView foundCityRepRecyc1;
    @BindView(R.id.foundSearchEdit1)
    EditText foundSearchEdit1;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolBarWholeRel)
    RelativeLayout toolBarWholeRel;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.view_topview)
    View viewTopview;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.searchLinear1)
    LinearLayout searchLinear1;

    /**
     * Filled by the location callback. Only city, province and cityCode go into row 0, while
     * latitude and longitude are only logged.
     */
    private double latitude,longitude;
    private String province,city,cityCode;
    /**
     * One-element list holding the located city. It becomes the child list of the row 0 entry.
     */
    ArrayList<FundCityEntity> fundCityList;
    /**
     * Row 0 is the location row, and the rest is copied from IndexActivity.provinceFundCityList.
     * onClick indexes this list with positions read from view tags.
     */
    private List<ProvinceFundCityEntity> provinceCities;
    /**
     * Copy of IndexActivity.wholeFundCityList. It backs the search adapter, and findAreaCode scans
     * it to turn a city name into an area code.
     */
    private List<FundCityEntity> wholeCities;
    /**
     * Closes this screen when the FUNDACTFINISHACTION broadcast arrives. It is registered in
     * initView and unregistered in onDestroy.
     */
    private BroadcastReceiver finishReceiver=new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 91, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) return;
            String action = intent.getAction();
            // The registered filter admits only this action, so the single case is the only one
            // expected.
            switch (action){
                case "FUNDACTFINISHACTION":
                    finish();
                    break;
            }
        }
    };
    private FundProvinceCityAdapter provinceCityAdapter;
    private FundWholeCityAdapter wholeCityAdapter;
    /**
     * Held so onDestroy can stop location updates if the callback never stopped them itself.
     */
    private LocationManagerBaiDu locationManagerBaiDu;

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 77, new Class[0], Void.TYPE).isSupported) return;
        // Only location is started here. The lists that the callback updates are built in
        // initView.
        loadLocation();
    }

    private void loadLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 78, new Class[0], Void.TYPE).isSupported) return;
        // A new manager is created for each call. The callback stops it after the first usable
        // fix.
        locationManagerBaiDu =new LocationManagerBaiDu();
        locationManagerBaiDu.start(FoundCityActivity.this, new LocationManagerBaiDu.LocationCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLocation(BDLocation location) {
                if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 92, new Class[]{BDLocation.class}, Void.TYPE).isSupported) return;
                // A null location or a TypeServerError fix returns early. Row 0 then keeps the
                // placeholder entry set in initAdapters.
                if(location==null){
                    return;
                }
                switch (location.getLocType()){
                    case BDLocation.TypeServerError:
                        return;
                }
                latitude=location.getLatitude();
                longitude=location.getLongitude();
                province=location.getProvince();
                city=location.getCity();
                // A non-empty city name ending in 市 loses that last character. For example, a
                // three-character name ending in it becomes its first two characters. Null, empty
                // and other names are left unchanged.
                if(!(city==null||city.isEmpty()||city.length()<=0)){
                    if((city.charAt(city.length()-1)+"").equals("市")){
                        city=city.substring(0,city.length()-1);
                    }
                }
                cityCode=location.getCityCode();
                // Row 0 becomes an entry titled with the city and holding a single child. The
                // fundLocaLinear click later reads that child's city name.
                fundCityList=new ArrayList<>();
                fundCityList.add(new FundCityEntity("","",province,0,cityCode,city));
                provinceCities.set(0,new ProvinceFundCityEntity(city,fundCityList,"",""));
                provinceCityAdapter.notifyDataSetChanged();
                Log.error("IndexActivity","Fundlatitude="+latitude+",Fundlongitude="+longitude+",Fundaddress=\nFundcity="+city+",Fundprovince="+province+",FundcityCode="+cityCode);
                // Stopping after the first accepted fix keeps row 0 from being rewritten by later
                // fixes.
                locationManagerBaiDu.stopLocation();
            }
        });
    }

    @Override
    public void initTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 79, new Class[0], Void.TYPE).isSupported) return;
        toolBar.setBackgroundColor(Color.WHITE);
        toolbarCenterTextView.setText(getString(R.string.selectGJJPro));
        toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 80, new Class[0], Void.TYPE).isSupported) return;
        BarTextBlackColorUtils.applyDarkStatusBarText(this);
        // The receiver is registered here, so onDestroy's unregisterReceiver relies on initView
        // having run.
        registerFinishReceiver();
        initAdapters();
        addSearchListener();
    }

    private void registerFinishReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 81, new Class[0], Void.TYPE).isSupported) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction("FUNDACTFINISHACTION");
        registerReceiver(finishReceiver,filter);
    }

    private void addSearchListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 82, new Class[0], Void.TYPE).isSupported) return;
        foundSearchEdit1.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, changeQuickRedirect, false, 93, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) return;
                // The adapter exists only after initAdapters, so text typed earlier is ignored.
                if (wholeCityAdapter != null) {
                    // Empty text restores the full city list and shows the province list. Any
                    // other text filters the flat city list and shows it in place of the province
                    // list.
                    if (s.length() == 0) {
                        wholeCityAdapter.showAllCities();
                        foundCityRecyc1.setVisibility(View.VISIBLE);
                        foundCityRepRecyc1.setVisibility(View.GONE);
                    }else if(s.length()>0){
                        wholeCityAdapter.filterCities(s.toString());
                        foundCityRecyc1.setVisibility(View.GONE);
                        foundCityRepRecyc1.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initAdapters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 83, new Class[0], Void.TYPE).isSupported) return;
        foundCityRecyc1.setLayoutManager(new LinearLayoutManager(this));
        provinceCities=new ArrayList<>();
        // Placeholder row 0 with loading text and no child list. It stays until a usable location
        // fix replaces it.
        provinceCities.add(new ProvinceFundCityEntity(getString(R.string.getingstr),null,"",""));
        // If IndexActivity's static list is empty, only the placeholder row is shown.
        provinceCities.addAll(IndexActivity.provinceFundCityList);
        provinceCityAdapter=new FundProvinceCityAdapter(this,provinceCities);
        foundCityRecyc1.setAdapter(provinceCityAdapter);
        // The activity is the click listener for both adapters, so all item clicks end up in
        // onClick.
        provinceCityAdapter.setClickListener(this);


        foundCityRepRecyc1.setLayoutManager(new LinearLayoutManager(this));
        wholeCities=new ArrayList<>();
        wholeCities.addAll(IndexActivity.wholeFundCityList);
        wholeCityAdapter=new FundWholeCityAdapter(this,wholeCities);
        foundCityRepRecyc1.setAdapter(wholeCityAdapter);
        wholeCityAdapter.setItemClickListener(this);
    }


    @Override
    public void setContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 84, new Class[0], Void.TYPE).isSupported) return;
        setContentView(R.layout.activity_found_city);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content that was just set.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 85, new Class[0], Void.TYPE).isSupported) return;
        super.onDestroy();
        unregisterReceiver(finishReceiver);
        if(locationManagerBaiDu!=null){
            locationManagerBaiDu.stopLocation();
        }
        // Unbinds last, after the receiver and location manager that may still refer to this
        // screen have been released.
        unbinder.unbind();
    }


    @OnClick(R.id.toolBarBackLinear)
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 86, new Class[]{View.class}, Void.TYPE).isSupported) return;
        switch (view.getId()) {
            // Back arrow in the toolbar closes the screen.
            case R.id.toolBarBackLinear:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 87, new Class[]{View.class}, Void.TYPE).isSupported) return;
        switch (view.getId()){
            case R.id.fundLocaLinear:
                // Reads the location row. If no usable fix came in, this is still the placeholder
                // entry.
                ProvinceFundCityEntity locatedProvince = provinceCities.get(0);
                if(locatedProvince!=null){
                    ArrayList<FundCityEntity> locatedCities = locatedProvince.getFundCityEntities();
                    if(locatedCities.size()>0){
                        FundCityEntity locatedCity = locatedCities.get(0);
                        if(locatedCity!=null){
                            String cityName = locatedCity.getCity_name();
                            // findAreaCode returns "-1" when no city in wholeCities matches the
                            // name.
                            String areaCode = findAreaCode(cityName);
                            Log.error("FundCity","cityName="+cityName+",areaCode="+areaCode);
                            Intent intent2 = new Intent(FoundCityActivity.this, FundCertificatActivity.class);
                            intent2.setAction("FundCityToFundCer");
                            intent2.putExtra("city_name",cityName);
                            intent2.putExtra("area_code",areaCode);
                            startActivity(intent2);
                            // Finishing means Back from the next screen does not return here.
                            finish();
                        }
                    }
                }
                // The event is tracked whether or not the screen moved on.
                StatService.trackCustomKVEvent(this,"公积金认证页面选择定位城市",null);
                break;
            case R.id.fundcityitemLinearLayout:
                // The tag is read as the row index into provinceCities.
                int position = (int) view.getTag();
                ProvinceFundCityEntity fundCityEntity = provinceCities.get(position);
                if(fundCityEntity!=null){
                    ArrayList<FundCityEntity> fundCityEntities = fundCityEntity.getFundCityEntities();
                    // Sorts the province's city list in place by pinyin. This also reorders the
                    // list held by the provinceCities entry before it is sent as a parcelable
                    // extra.
                    Collections.sort(fundCityEntities, pinyinComparator);
                    Intent intent = new Intent(FoundCityActivity.this, FoundCityNextActivity.class);
                    intent.setAction("FundOneToTwo");
                    intent.putParcelableArrayListExtra("fundCityEntities",fundCityEntities);
                    startActivity(intent);
                }
                StatService.trackCustomKVEvent(this,"公积金认证页面选择搜索城市",null);
                break;
            case R.id.fundWholeCityitemLinearLayout:
                // Three tags are read: the plain tag holds the city name, the tag under the text
                // view id holds a status, and the tag under the layout id holds the area code.
                String cityName = (String) view.getTag();
                int status = (int) view.getTag(R.id.fundWholeCityitemTextView);
                String areaCode = (String) view.getTag(R.id.fundWholeCityitemLinearLayout);
                Log.error("FundCity","cityName="+cityName+",areaCode="+areaCode+",status="+status);
                // Only status 0 moves on to FundCertificatActivity. Other statuses only log and
                // track.
                if(status==0){
                    Intent intent2 = new Intent(FoundCityActivity.this, FundCertificatActivity.class);
                    intent2.setAction("FundCityToFundCer");
                    intent2.putExtra("city_name",cityName);
                    intent2.putExtra("area_code",areaCode);
                    startActivity(intent2);
                    finish();
                }
                StatService.trackCustomKVEvent(this,"公积金认证页面选一级位城市",null);
                break;
        }
    }
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 88, new Class[0], Void.TYPE).isSupported) return;
        super.onResume();
        // Page timing begins here and ends in onPause, so each visible period is counted.
        StatService.trackBeginPage(this,"公积金城市一级选择页");
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 89, new Class[0], Void.TYPE).isSupported) return;
        super.onPause();
        StatService.trackEndPage(this,"公积金城市一级选择页");
    }

    // Sorts cities by the upper-cased pinyin of their names
    private Comparator<FundCityEntity> pinyinComparator=new Comparator<FundCityEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int compare(FundCityEntity o1, FundCityEntity o2) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 94, new Class[]{FundCityEntity.class, FundCityEntity.class}, Integer.TYPE);
            if (result.isSupported) return (Integer) result.result;
            // Compares the upper-cased pinyin of the two names under Locale.CHINA, so letter case
            // does not decide the order. For example, pinyin "beijing" and "Shanghai" compare as
            // BEIJING before SHANGHAI.
            String s1 = Pinyin4j.getStringPinYin(o1.getCity_name());
            String s2 = Pinyin4j.getStringPinYin(o2.getCity_name());
            return s1.toUpperCase(Locale.CHINA).compareTo(s2.toUpperCase(Locale.CHINA));
        }
    };

    /**
     * Linear scan that returns the area code of the first city whose name contains cityName. An
     * exact match is a special case of contains, so with several candidates the order of
     * wholeCities decides the winner. For example, a search for a short name can match a longer
     * name listed earlier. A null cityName or no match gives "-1".
     */
    private String findAreaCode(String cityName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cityName}, this, changeQuickRedirect, false, 90, new Class[]{String.class}, String.class);
        if (result.isSupported) return (String) result.result;
        for (FundCityEntity wholeCity : wholeCities) {
            String city_name = wholeCity.getCity_name();
            if(cityName!=null&&(city_name.equals(cityName)||city_name.contains(cityName))){
                return wholeCity.getArea_code();
            }
        }
        return "-1";
    }
}
