/*
 * Loads the user's saved basic information, lets the user complete it through text fields, option
 * pickers and child screens, and submits it. setContentView binds the views and posts a handler
 * message that runs the remote query, whose decoded reply fillBaseInfo writes into the views;
 * initData fills the fixed option lists and starts a background parse of a province asset into
 * static lists. Eleven flags, each kept current by a text watcher on one field, set only the look
 * of the save button, while submitBaseInfo reads the views again and validateInputs decides
 * whether anything is sent. Child screens for addresses, salary day and contact phones report back
 * through onActivityResult, keyed by request code and result code, and the shared picker writes to
 * the field chosen by pickerType, which is set before it opens. The two addresses are kept raw
 * with '|' separators in fields and shown joined.
 */
package cn.pelravex.credit.activity.management;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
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
import cn.pelravex.credit.base.ApiManager;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.base.HttpRequest;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.management.BaseInfoEntity;
import cn.pelravex.credit.entity.management.JsonBean;
import cn.pelravex.credit.utils.AppToastManager;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils.GetJsonDataUtil;
import cn.pelravex.credit.utils.RegexUtil;
import cn.pelravex.credit.utils.phone.CallPhoneNumActivity;
import cn.pelravex.credit.utils.wheel.OptionsPickerView;
import cn.pelravex.credit.utils2.Log;

import com.google.gson.Gson;
import com.tencent.stat.StatService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Views are injected by ButterKnife in setContentView, so no bound field may be used before that
 * call; onDestroy releases the binding again.
 */
public class BaseInfoActivity extends BaseActivity {

    /*
     * 基本信息
     * */

    @BindView(R.id.toolBarWholeRel)
    RelativeLayout toolBarWholeRel;
    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    /**
     * Shown when the first permission result is a grant, with noGpsRelativeLayout as its
     * counterpart; onRequestPermissionsResult always gives the two opposite visibilities.
     */
    @BindView(R.id.gpsRelativeLayout)
    RelativeLayout gpsRelativeLayout;
    @BindView(R.id.noGpsRelativeLayout)
    LinearLayout noGpsRelativeLayout;
    @BindView(R.id.xyglPointTitleStrTextView)
    TextView xyglPointTitleStrTextView;
    @BindView(R.id.btnGoSetTextView)
    TextView btnGoSetTextView;
    @BindView(R.id.giveMoneyStrTextView)
    TextView giveMoneyStrTextView;
    @BindView(R.id.giveMoneyLinearLayout)
    LinearLayout giveMoneyLinearLayout;
    @BindView(R.id.giveMoneyContentStrTextView)
    TextView giveMoneyContentStrTextView;
    /**
     * Its colours only signal whether all eleven fields hold text; it stays clickable either way,
     * and submitBaseInfo does the real checking through validateInputs.
     */
    @BindView(R.id.btnSaveTextView)
    TextView btnSaveTextView;
    @BindView(R.id.xyglCerticicateListViewTopBar)
    TextView xyglCerticicateListViewTopBar;
    @BindView(R.id.nomalAddressStrTextView)
    TextView nomalAddressStrTextView;
    @BindView(R.id.nomalAddressLinearLayout)
    LinearLayout nomalAddressLinearLayout;
    @BindView(R.id.nomalAddressContentStrTextView)
    TextView nomalAddressContentStrTextView;
    @BindView(R.id.workAddressStrTextView)
    TextView workAddressStrTextView;
    @BindView(R.id.workAddressLinearLayout)
    LinearLayout workAddressLinearLayout;
    @BindView(R.id.workAddressContentStrTextView)
    TextView workAddressContentStrTextView;
    @BindView(R.id.companyNameStrTextView)
    TextView companyNameStrTextView;
    @BindView(R.id.companyNameLinearLayout)
    LinearLayout companyNameLinearLayout;
    @BindView(R.id.companyNameContentStrTextView)
    TextView companyNameContentStrTextView;
    @BindView(R.id.companyNameContentStrEditText)
    EditText companyNameContentStrEditText;
    @BindView(R.id.companyPhoneStrTextView)
    TextView companyPhoneStrTextView;
    @BindView(R.id.companyPhoneLinearLayout)
    LinearLayout companyPhoneLinearLayout;
    @BindView(R.id.companyPhoneContentStrTextView)
    TextView companyPhoneContentStrTextView;
    /**
     * Made visible by validateInputs when the company phone fails RegexUtil, and hidden again by
     * PhoneRex344TextWatcherThis on the next edit of that field.
     */
    @BindView(R.id.companyPhoneErrorImageView)
    ImageView companyPhoneErrorImageView;
    @BindView(R.id.companyPhoneContentStrEditText)
    EditText companyPhoneContentStrEditText;
    @BindView(R.id.maritalStatusStrTextView)
    TextView maritalStatusStrTextView;
    @BindView(R.id.maritalStatusLinearLayout)
    LinearLayout maritalStatusLinearLayout;
    @BindView(R.id.maritalStatusContentStrTextView)
    TextView maritalStatusContentStrTextView;
    @BindView(R.id.culturalLevelStrTextView)
    TextView culturalLevelStrTextView;
    @BindView(R.id.culturalLevelLinearLayout)
    LinearLayout culturalLevelLinearLayout;
    @BindView(R.id.culturalLeveltrStrTextView)
    TextView culturalLeveltrStrTextView;
    @BindView(R.id.emergencyContactOneStrTextView)
    TextView emergencyContactOneStrTextView;//紧急联系人1
    @BindView(R.id.emergencyContactOneLinear)
    LinearLayout emergencyContactOneLinear;
    @BindView(R.id.emergencyContactOneContentStrTextView)
    TextView emergencyContactOneContentStrTextView;
    @BindView(R.id.contactInformationOneStrTextView)
    TextView contactInformationOneStrTextView;//联系方式1
    @BindView(R.id.contactInformationOneLinear)
    LinearLayout contactInformationOneLinear;
    @BindView(R.id.contactInformationOneContentStrTextView)
    TextView contactInformationOneContentStrTextView;
    @BindView(R.id.emergencyContactTwoStrTextView)
    TextView emergencyContactTwoStrTextView;//紧急联系人2
    @BindView(R.id.emergencyContactTwoLinearLayout)
    LinearLayout emergencyContactTwoLinearLayout;
    @BindView(R.id.emergencyContactTwoContentStrTextView)
    TextView emergencyContactTwoContentStrTextView;
    @BindView(R.id.contactInformationTwoStrTextView)
    TextView contactInformationTwoStrTextView;//联系方式2
    @BindView(R.id.contactInformationTwoLinearLayout)
    LinearLayout contactInformationTwoLinearLayout;
    @BindView(R.id.contactInformationTwoContentStrTextView)
    TextView contactInformationTwoContentStrTextView;

    /***********城市*************/
    public static ArrayList<JsonBean> provinceList = new ArrayList<>();//  省份
    /**
     * cityList and areaList are static, so every instance of this activity shares them and they
     * outlive it; parseProvinceData appends one entry to each per province in the order of
     * provinceList, so within one run index i in all three refers to the same province.
     */
    public static ArrayList<ArrayList<String>> cityList = new ArrayList<>();//  城市
    public static ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();//  地区
    /**
     * Points at whichever option list showOptionsPicker chose for the current pickerType; it
     * refers to that list rather than copying it, so an index the picker returns maps straight
     * back into the list read in onOptionsSelect.
     */
    private List<String> currentOptions = new ArrayList<>();
    private List<String> maritalStatusOptions = new ArrayList<>();//婚姻状况
    private List<String> cultureLevelOptions = new ArrayList<>();//文化水平
    private List<String> emergencyContactOneOptions = new ArrayList<>();//紧急联系人1
    private List<String> emergencyContactTwoOptions = new ArrayList<>();//紧急联系人2
    /**
     * 1 is culture level, 2 is the first emergency-contact relation and 3 the second;
     * onViewClicked sets it before each showOptionsPicker call, and both the title and list switch
     * and the selection callback read it, so a value outside 0 to 3 picks no title or list and
     * ignores the selection.
     */
    private int pickerType = 0;/*0是婚姻状况*/
    /**
     * Guards startProvinceLoading so each activity instance parses the asset at most once.
     */
    private Thread provinceLoadingThread;
    private Unbinder unbinder;
    /**
     * Held so onDestroy can cancel the query started by loadBaseInfo.
     */
    private Disposable baseInfoDisposable;
    private String logTag = "BaseInfoActivity";
    /**
     * Each flag mirrors whether the matching view currently holds text other than spaces; only the
     * text watchers set them, so text placed in a view before addTextWatchers runs is not counted
     * until it changes again.
     */
    private boolean companyPhoneFilled = false;
    private boolean normalAddressFilled = false;
    private boolean workAddressFilled = false;
    private boolean giveMoneyFilled = false;
    private boolean companyNameFilled = false;
    private boolean maritalStatusFilled = false;
    private boolean cultureLevelFilled = false;
    private boolean emergencyContactOneFilled = false;
    private boolean contactInformationOneFilled = false;
    private boolean emergencyContactTwoFilled = false;
    private boolean contactInformationTwoFilled = false;

    /**
     * Declared final with a constant initializer so it can serve as a case label in
     * onRequestPermissionsResult; the app-settings launch in onViewClicked also uses the number
     * 101 as its request code.
     */
    private final int permissionRequestCode = 101;
    /**
     * Raw address as exchanged with the server and with NormalAddressActivity, parts separated by
     * '|'; the on-screen text is the same string with the separators removed. Starts as an empty
     * string rather than null so it can be checked with isEmpty.
     */
    private String normalAddress = "";
    private String workAddress = "";

    /**
     * Created during construction on the main thread, so it delivers there; message 0, posted from
     * setContentView, runs loadBaseInfo on a later main-thread turn, after the views are bound.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    loadBaseInfo();
                    break;
            }
        }
    };

    /**
     * Builds the four fixed option lists from string resources before any picker can be opened,
     * then starts the province parse in the background; these steps touch separate fields, so
     * their order among themselves does not matter.
     */
    @Override
    public void initData() {
        handleIntentAction();
        initMaritalStatusOptions();
        initCultureLevelOptions();
        initEmergencyContactOneOptions();
        initEmergencyContactTwoOptions();
        startProvinceLoading();
    }

    private void handleIntentAction() {
        /*判断当前操作*/
        String action = getIntent().getAction();
        if (action != null && !TextUtils.isEmpty(action)) {
            if (action.equals("")) {

            }
        }
    }

    /*查询基本信息*/
    private void loadBaseInfo() {
        // Sends only the userId, passed through the inherited getEncRSAStr into a single string
        // parameter, and reads the reply through getDecStr before Gson turns it into
        // BaseInfoEntity. The request runs on the io scheduler and the observer on the main
        // thread, so fillBaseInfo may touch views directly.
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        String rsaStr = getEncRSAStr(param);
        Log.error(logTag, "userId=" + userId + ",rsaStr=" + rsaStr);
        HttpRequest.getRetrofit("https://service.example/api/v1/").create(ApiManager.class).initQueryBaseInfo(rsaStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so onDestroy can dispose the request and keep onNext from writing
                        // to views after they are unbound.
                        baseInfoDisposable = d;
                        Log.error(logTag, "d=" + d.toString());
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // The untyped Observer yields Object, so the reply is cast to String; an
                        // empty reply ends handling with nothing shown to the user.
                        String response = (String) o;
                        Log.error(logTag, "ssl0=" + response);
                        if (response == null || TextUtils.isEmpty(response)) {
                            return;
                        }
                        String jsonStr = getDecStr(response);
                        Log.error(logTag, "ssl1=" + jsonStr);
                        BaseInfoEntity baseInfoEntity = new Gson().fromJson(jsonStr, BaseInfoEntity.class);
                        if (baseInfoEntity != null) {
                            String status = baseInfoEntity.getStatus();
                            // Only status "10000" with a non-null data block fills the form; any
                            // other status goes to the inherited handleResponse, and a null entity
                            // is dropped without any message.
                            if (status.equals("10000")) {
                                BaseInfoEntity.DataBean dataBean = baseInfoEntity.getData();
                                if (dataBean != null) {
                                    fillBaseInfo(dataBean);
                                }
                            } else {
                                handleResponse(status);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.error(logTag, "esl" + e.toString());
                        // Failures reported by the request chain go to the inherited
                        // handleFailure2; the form keeps whatever it already shows.
                        handleFailure2(e);
                    }

                    @Override
                    public void onComplete() {
                        Log.error(logTag, "onCompletesl");
                    }
                }
        );
    }

    /**
     * Copies server values into the views, but only non-empty ones, so a missing value leaves its
     * view as it was. Address strings are stored raw in the fields and displayed with '|' removed;
     * every setText here fires the attached watcher and so updates the save button.
     */
    private void fillBaseInfo(BaseInfoEntity.DataBean baseInfo) {
        this.normalAddress = baseInfo.getLiveAddress();
        this.workAddress = baseInfo.getWorkAddress();
        if (this.normalAddress == null) {
            this.normalAddress = "";
        }
        if (this.workAddress == null) {
            this.workAddress = "";
        }
        String salaryDay = baseInfo.getSalaryDay();
        String companyName = baseInfo.getCompanyName();
        String companyPhone = baseInfo.getCompanyPhone();
        String marryStatus = baseInfo.getMarryStatus();
        String educationLevel = baseInfo.getEducationLevel();
        String sosContactRelation1 = baseInfo.getSosContactRelation1();
        String sosContactPhone1 = baseInfo.getSosContactPhone1();
        String sosContactRelation2 = baseInfo.getSosContactRelation2();
        String sosContactPhone2 = baseInfo.getSosContactPhone2();
        // Example: "A|B|C" splits into three parts and is shown as "ABC", while normalAddress
        // keeps "A|B|C" for submission and for reopening the address screen.
        if (this.normalAddress != null && !this.normalAddress.isEmpty()) {
            String valueStr = "";
            String[] aryTemp = this.normalAddress.split("\\|");
            for (String aryCur : aryTemp) {
                valueStr = valueStr + aryCur;
            }
            this.nomalAddressContentStrTextView.setText(valueStr);
        }
        if (this.workAddress != null && !this.workAddress.isEmpty()) {
            String valueStr = "";
            String[] aryTemp = this.workAddress.split("\\|");
            for (String aryCur : aryTemp) {
                valueStr = valueStr + aryCur;
            }
            this.workAddressContentStrTextView.setText(valueStr);
        }
        Log.error("AddressCur", "addressNorAct0-->normalAddressLast=" + normalAddress + "\nworkAddressLast=" + workAddress);
        if (salaryDay != null && !salaryDay.isEmpty()) {
            this.giveMoneyContentStrTextView.setText(salaryDay);
        }
        if (companyName != null && !companyName.isEmpty()) {
            // Company name and phone go into the EditTexts, not the TextViews of the same rows,
            // since the EditTexts are what the watchers and submitBaseInfo read.
            this.companyNameContentStrEditText.setText(companyName);
        }
        if (companyPhone != null && !companyPhone.isEmpty()) {
            this.companyPhoneContentStrEditText.setText(companyPhone);
        }
        if (marryStatus != null && !marryStatus.isEmpty()) {
            this.maritalStatusContentStrTextView.setText(marryStatus);
        }
        if (educationLevel != null && !educationLevel.isEmpty()) {
            this.culturalLeveltrStrTextView.setText(educationLevel);
        }
        if (sosContactRelation1 != null && !sosContactRelation1.isEmpty()) {
            this.emergencyContactOneContentStrTextView.setText(sosContactRelation1);
        }
        if (sosContactPhone1 != null && !sosContactPhone1.isEmpty()) {
            this.contactInformationOneContentStrTextView.setText(sosContactPhone1);
        }
        if (sosContactRelation2 != null && !sosContactRelation2.isEmpty()) {
            this.emergencyContactTwoContentStrTextView.setText(sosContactRelation2);
        }
        if (sosContactPhone2 != null && !sosContactPhone2.isEmpty()) {
            this.contactInformationTwoContentStrTextView.setText(sosContactPhone2);
        }
    }

    /**
     * Relation choices for the first emergency contact; the picker index is looked up in this
     * list, so its order is the order shown.
     */
    private void initEmergencyContactOneOptions() {
        this.emergencyContactOneOptions.add(getString(R.string.spouse));
        this.emergencyContactOneOptions.add(getString(R.string.parent));
        this.emergencyContactOneOptions.add(getString(R.string.child));
    }

    /**
     * Kept apart from the first contact's list, so the two relation pickers offer different
     * choices.
     */
    private void initEmergencyContactTwoOptions() {
        this.emergencyContactTwoOptions.add(getString(R.string.brothersandsisters));
        this.emergencyContactTwoOptions.add(getString(R.string.colleagues));
        this.emergencyContactTwoOptions.add(getString(R.string.classmates));
        this.emergencyContactTwoOptions.add(getString(R.string.friends));
        this.emergencyContactTwoOptions.add(getString(R.string.relatives));
    }

    /**
     * Education choices shown by the picker when pickerType is 1, in this order.
     */
    private void initCultureLevelOptions() {
        this.cultureLevelOptions.add(getString(R.string.masteranddegree));
        this.cultureLevelOptions.add(getString(R.string.undergraduate));
        this.cultureLevelOptions.add(getString(R.string.college));
        this.cultureLevelOptions.add(getString(R.string.secondary));
        this.cultureLevelOptions.add(getString(R.string.high));
        this.cultureLevelOptions.add(getString(R.string.juniorhighand));
    }

    /**
     * Marital-status choices shown by the picker when pickerType is 0, in this order.
     */
    private void initMaritalStatusOptions() {
        this.maritalStatusOptions.add(getString(R.string.mariedstr));
        this.maritalStatusOptions.add(getString(R.string.notmariedstr));
        this.maritalStatusOptions.add(getString(R.string.liyistr));
        this.maritalStatusOptions.add(getString(R.string.shangoustr));
    }

    /**
     * Runs parseProvinceData off the main thread because it reads and parses an asset file; the
     * thread is never joined, so the static lists fill whenever it finishes.
     */
    private void startProvinceLoading() {
        if (provinceLoadingThread == null) {
            provinceLoadingThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    parseProvinceData();
                }
            });
            provinceLoadingThread.start();
        }
    }

    /**
     * Flattens the parsed province tree into three parallel lists: province beans, city names per
     * province, and area names per city per province. Example: a province with city X (areas a, b)
     * and city Y (no areas) adds [X, Y] to cityList and [[a, b], [""]] to areaList.
     */
    private void parseProvinceData() {
        /*
        *读取asset json文件
        * */
        String JsonData = new GetJsonDataUtil().readAssetFile(BaseInfoActivity.this, "province.json");
        /*解析json*/
        ArrayList<JsonBean> jsonBean = parseJsonData(JsonData);/*获取jsonBean*/
        // The static reference is replaced by the new list, while cityList and areaList below are
        // appended to rather than replaced.
        provinceList = jsonBean;
        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            // Built per province and added only once all its cities are done, so cityList.get(i)
            // and areaList.get(i) line up with jsonBean.get(i).
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            cityList.add(CityList);
            /**
             * 添加地区数据
             */
            areaList.add(Province_AreaList);
        }
    }

    /**
     * Parses the text as a JSON array and maps each element to JsonBean with Gson. Any exception
     * is caught and the list built so far is returned, so unparseable text gives an empty list and
     * a bad element part way through cuts the result off at that point; callers receive no error
     * signal.
     */
    public ArrayList<JsonBean> parseJsonData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Hides the keyboard for both EditTexts through the inherited editHideKeyboard, applies dark
     * status bar text, and opens the page statistic that onPause closes under the same page name.
     */
    @Override
    public void onResume() {
        super.onResume();
        editHideKeyboard(companyNameContentStrEditText, companyPhoneContentStrEditText);
        BarTextBlackColorUtils.applyDarkStatusBarText(this);
        StatService.trackBeginPage(this, "基本信息认证页");
    }

    /**
     * Closes the page statistic opened in onResume, using the same page name so the two calls pair
     * up.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(this, "基本信息认证页");
    }

    /**
     * White toolbar with the back icon and text shown and the basic-information title centred.
     */
    @Override
    public void initTitle() {
        toolBar.setBackgroundColor(Color.WHITE);
        toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
        toolbarCenterTextView.setText(getString(R.string.baseinfotr));
    }

    /**
     * Attaches the watchers that keep the completeness flags and the save button in step with the
     * views.
     */
    @Override
    public void initView() {
        addTextWatchers();
    }

    /**
     * On API 23 and above, asks for fine and coarse location, external storage and phone state
     * together whenever any one of them is missing; below 23 nothing is asked. The answer arrives
     * in onRequestPermissionsResult under permissionRequestCode.
     */
    private void requestLocationPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE}, permissionRequestCode);
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE}, permissionRequestCode);
                }
            }
        }
    }

    /**
     * Only the first grant result, fine location given the request order, decides whether the GPS
     * or the no-GPS layout shows; the other three results are not read. An empty result array
     * counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case permissionRequestCode:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gpsRelativeLayout.setVisibility(View.VISIBLE);
                    noGpsRelativeLayout.setVisibility(View.GONE);
                } else {
                    gpsRelativeLayout.setVisibility(View.GONE);
                    noGpsRelativeLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Runs on each start, including the return from the settings screen opened by
     * btnGoSetTextView, so any still-missing permission is requested again; when all are already
     * granted no request is made and the two GPS layouts keep their current visibility.
     */
    @Override
    public void onStart() {
        super.onStart();
        requestLocationPermissions();
    }

    /**
     * Each watcher strips spaces from the new text, sets its flag to whether anything is left, and
     * re-evaluates the save button with all eleven flags. Example: a view set to "   " leaves an
     * empty string, so its flag becomes false and the button turns grey.
     */
    private void addTextWatchers() {
        this.nomalAddressContentStrTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged sees the text after the change, so the flag reflects the current
                // content; the other two callbacks are left empty.
                String str = (s + "").replace(" ", "").trim();
                normalAddressFilled = str.length() != 0;
                updateSaveButtonState(normalAddressFilled, workAddressFilled, giveMoneyFilled,
                        companyNameFilled, companyPhoneFilled, maritalStatusFilled, cultureLevelFilled,
                        emergencyContactOneFilled, contactInformationOneFilled, emergencyContactTwoFilled,
                        contactInformationTwoFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Watches the displayed work address, the joined form, not the raw workAddress field.
        this.workAddressContentStrTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = (s + "").replace(" ", "").trim();
                workAddressFilled = str.length() != 0;
                updateSaveButtonState(normalAddressFilled, workAddressFilled, giveMoneyFilled,
                        companyNameFilled, companyPhoneFilled, maritalStatusFilled, cultureLevelFilled,
                        emergencyContactOneFilled, contactInformationOneFilled, emergencyContactTwoFilled,
                        contactInformationTwoFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Salary-day text arrives from fillBaseInfo or from GiveMoneyActivity under request code
        // 107.
        this.giveMoneyContentStrTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = (s + "").replace(" ", "").trim();
                giveMoneyFilled = str.length() != 0;
                updateSaveButtonState(normalAddressFilled, workAddressFilled, giveMoneyFilled,
                        companyNameFilled, companyPhoneFilled, maritalStatusFilled, cultureLevelFilled,
                        emergencyContactOneFilled, contactInformationOneFilled, emergencyContactTwoFilled,
                        contactInformationTwoFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Typed by the user directly; inner spaces are ignored for the flag, as they are later
        // removed on submit.
        this.companyNameContentStrEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = (s + "").replace(" ", "").trim();
                companyNameFilled = str.length() != 0;
                updateSaveButtonState(normalAddressFilled, workAddressFilled, giveMoneyFilled,
                        companyNameFilled, companyPhoneFilled, maritalStatusFilled, cultureLevelFilled,
                        emergencyContactOneFilled, contactInformationOneFilled, emergencyContactTwoFilled,
                        contactInformationTwoFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The company phone uses a named watcher because, besides the flag update, it clears the
        // error marking set by validateInputs.
        this.companyPhoneContentStrEditText.addTextChangedListener(new PhoneRex344TextWatcherThis(this.companyPhoneContentStrEditText));
        // Marital-status text comes only from the picker under pickerType 0 or from the server
        // reply.
        this.maritalStatusContentStrTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = (s + "").replace(" ", "").trim();
                maritalStatusFilled = str.length() != 0;
                updateSaveButtonState(normalAddressFilled, workAddressFilled, giveMoneyFilled,
                        companyNameFilled, companyPhoneFilled, maritalStatusFilled, cultureLevelFilled,
                        emergencyContactOneFilled, contactInformationOneFilled, emergencyContactTwoFilled,
                        contactInformationTwoFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        this.culturalLeveltrStrTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = (s + "").replace(" ", "").trim();
                cultureLevelFilled = str.length() != 0;
                updateSaveButtonState(normalAddressFilled, workAddressFilled, giveMoneyFilled,
                        companyNameFilled, companyPhoneFilled, maritalStatusFilled, cultureLevelFilled,
                        emergencyContactOneFilled, contactInformationOneFilled, emergencyContactTwoFilled,
                        contactInformationTwoFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // First relation text comes from the picker under pickerType 2 or from the server reply.
        this.emergencyContactOneContentStrTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = (s + "").replace(" ", "").trim();
                emergencyContactOneFilled = str.length() != 0;
                updateSaveButtonState(normalAddressFilled, workAddressFilled, giveMoneyFilled,
                        companyNameFilled, companyPhoneFilled, maritalStatusFilled, cultureLevelFilled,
                        emergencyContactOneFilled, contactInformationOneFilled, emergencyContactTwoFilled,
                        contactInformationTwoFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Phone text arrives grouped with spaces from onActivityResult; spaces are stripped before
        // the length check, so grouping never affects the flag.
        this.contactInformationOneContentStrTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = (s + "").replace(" ", "").trim();
                contactInformationOneFilled = str.length() != 0;
                updateSaveButtonState(normalAddressFilled, workAddressFilled, giveMoneyFilled,
                        companyNameFilled, companyPhoneFilled, maritalStatusFilled, cultureLevelFilled,
                        emergencyContactOneFilled, contactInformationOneFilled, emergencyContactTwoFilled,
                        contactInformationTwoFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Second relation text comes from the picker under pickerType 3 or from the server reply.
        this.emergencyContactTwoContentStrTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = (s + "").replace(" ", "").trim();
                emergencyContactTwoFilled = str.length() != 0;
                updateSaveButtonState(normalAddressFilled, workAddressFilled, giveMoneyFilled,
                        companyNameFilled, companyPhoneFilled, maritalStatusFilled, cultureLevelFilled,
                        emergencyContactOneFilled, contactInformationOneFilled, emergencyContactTwoFilled,
                        contactInformationTwoFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        this.contactInformationTwoContentStrTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = (s + "").replace(" ", "").trim();
                contactInformationTwoFilled = str.length() != 0;
                updateSaveButtonState(normalAddressFilled, workAddressFilled, giveMoneyFilled,
                        companyNameFilled, companyPhoneFilled, maritalStatusFilled, cultureLevelFilled,
                        emergencyContactOneFilled, contactInformationOneFilled, emergencyContactTwoFilled,
                        contactInformationTwoFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * White text on the blue background only when every flag is true, otherwise light grey on the
     * grey shape. It changes appearance only and never enables or disables the view.
     */
    private void updateSaveButtonState(boolean normalAddressFilled, boolean workAddressFilled,
                                       boolean giveMoneyFilled, boolean companyNameFilled,
                                       boolean companyPhoneFilled, boolean maritalStatusFilled,
                                       boolean cultureLevelFilled, boolean emergencyContactOneFilled,
                                       boolean contactInformationOneFilled, boolean emergencyContactTwoFilled,
                                       boolean contactInformationTwoFilled) {
        if (normalAddressFilled && workAddressFilled && giveMoneyFilled &&
                companyNameFilled && companyPhoneFilled && maritalStatusFilled && cultureLevelFilled &&
                emergencyContactOneFilled && contactInformationOneFilled && emergencyContactTwoFilled &&
                contactInformationTwoFilled) {
            this.btnSaveTextView.setTextColor(Color.WHITE);
            this.btnSaveTextView.setBackgroundResource(R.drawable.bg_button_blue);
        } else {
            this.btnSaveTextView.setTextColor(Color.LTGRAY);
            this.btnSaveTextView.setBackgroundResource(R.drawable.registergrayshape);
        }
    }

    /**
     * Inflates the layout, binds the views, then posts message 0 so loadBaseInfo runs on a later
     * main-thread turn; binding comes first since the query callback writes to bound views.
     */
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_baseinfo);
        unbinder = ButterKnife.bind(this);
        handler.sendEmptyMessage(0);
    }

    /**
     * Disposes the query before unbinding so its callback cannot write to views that ButterKnife
     * has just released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (baseInfoDisposable != null) {
            baseInfoDisposable.dispose();
        }
        unbinder.unbind();
    }

    /**
     * Address rows open NormalAddressActivity with request codes 104 and 105, the salary row opens
     * GiveMoneyActivity with 107, the contact-phone rows open CallPhoneNumActivity with 102 and
     * 103, and the picker rows set pickerType 0 to 3 before showOptionsPicker. onActivityResult
     * matches these codes together with the result code each child returns.
     */
    @OnClick({R.id.toolBarBackLinear, R.id.giveMoneyLinearLayout, R.id.btnGoSetTextView, R.id.btnSaveTextView,
            R.id.nomalAddressLinearLayout, R.id.workAddressLinearLayout,
            R.id.maritalStatusLinearLayout, R.id.culturalLevelLinearLayout, R.id.emergencyContactOneLinear,
            R.id.contactInformationOneLinear, R.id.emergencyContactTwoLinearLayout,
            R.id.contactInformationTwoLinearLayout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolBarBackLinear:
                finish();
                break;
            case R.id.nomalAddressLinearLayout:
                // Passes the raw '|'-separated address so the address screen starts from the
                // stored parts rather than the joined display text.
                String valueStr0 = "" + normalAddress;
                startAddressActivity("nomaladdto", getString(R.string.normaladdressstr), valueStr0, 104);
                StatService.trackCustomKVEvent(this, "基本信息认证页面进入常住地址页面", null);
                break;
            case R.id.workAddressLinearLayout:
                String valueStr1 = "" + workAddress;
                startAddressActivity("workaddto", getString(R.string.workaddressStr), valueStr1, 105);
                StatService.trackCustomKVEvent(this, "基本信息认证页面进入工作地址页面", null);
                break;
            // Opens this app's system details page; onActivityResult has no branch for 101, and
            // the permission check reruns from onStart on return.
            case R.id.btnGoSetTextView:
                intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 101);
                break;
            case R.id.giveMoneyLinearLayout:
                intent = new Intent(this, GiveMoneyActivity.class);
                intent.setAction("BaseInfoToSalaryDay");
                // The current salary-day text, without spaces, is passed so GiveMoneyActivity can
                // start from it.
                String selectDayStr0 = ("" + this.giveMoneyContentStrTextView.getText()).replace(" ", "").trim();
                intent.putExtra("selectDayStr", selectDayStr0);
                Log.error("GiveMoneyActivity", "dayNumInt0=" + ("" + this.giveMoneyContentStrTextView.getText()).replace(" ", "").trim());
                startActivityForResult(intent, 107);
                StatService.trackCustomKVEvent(this, "基本信息认证页面进入发薪日页面", null);
                break;
            // Submits whatever the button's colour; validateInputs decides whether the request is
            // sent.
            case R.id.btnSaveTextView:
                submitBaseInfo();
                StatService.trackCustomKVEvent(this, "基本信息认证页面提交基本信息", null);
                break;
            /*婚姻状况*/
            case R.id.maritalStatusLinearLayout:
                pickerType = 0;
                showOptionsPicker();
                StatService.trackCustomKVEvent(this, "基本信息认证页面选择婚姻状态", null);
                break;
            /*文化水平*/
            case R.id.culturalLevelLinearLayout:
                pickerType = 1;
                showOptionsPicker();
                StatService.trackCustomKVEvent(this, "基本信息认证页面选择文化水平", null);
                break;
            /*紧急联系人选择1*/
            case R.id.emergencyContactOneLinear:
                pickerType = 2;
                showOptionsPicker();
                StatService.trackCustomKVEvent(this, "基本信息认证页面选择紧急联系人1", null);
                break;
            /*选择1的联系电话*/
            case R.id.contactInformationOneLinear:
                startCallPhoneActivity(102);
                StatService.trackCustomKVEvent(this, "基本信息认证页面选择紧急联系人1号码", null);
                break;
            /*紧急联系人选择2*/
            case R.id.emergencyContactTwoLinearLayout:
                pickerType = 3;
                showOptionsPicker();
                StatService.trackCustomKVEvent(this, "基本信息认证页面选择紧急联系人2", null);
                break;

            /*选择2的联系电话*/
            case R.id.contactInformationTwoLinearLayout:
                startCallPhoneActivity(103);
                StatService.trackCustomKVEvent(this, "基本信息认证页面选择紧急联系人2号码", null);
                break;
        }
    }

    /*提交基本信息*/
    private void submitBaseInfo() {
        // Reads every field with all spaces removed, so a grouped phone such as "138 1234 5678" is
        // sent as "13812345678" and inner spaces also disappear from the company name. The two
        // addresses come from the raw fields instead of the views so the '|' separators reach the
        // server.
        editHideKeyboard(this.companyNameContentStrEditText, this.companyPhoneContentStrEditText);
        String normalAddressStr0 = this.normalAddress;
        String workAddressStr0 = this.workAddress;
        String giveMoneyDayStr0 = ("" + giveMoneyContentStrTextView.getText()).replace(" ", "").trim();
        String companyNameStr0 = ("" + companyNameContentStrEditText.getText()).replace(" ", "").trim();
        String companyPhoneStr0 = ("" + companyPhoneContentStrEditText.getText()).replace(" ", "").trim();
        String maritalStatusStr0 = ("" + this.maritalStatusContentStrTextView.getText()).replace(" ", "").trim();
        String cultureLevelStr0 = ("" + this.culturalLeveltrStrTextView.getText()).replace(" ", "").trim();
        String emergencyContactOneStr0 = ("" + this.emergencyContactOneContentStrTextView.getText()).replace(" ", "").trim();
        String contactInformationOneStr0 = ("" + this.contactInformationOneContentStrTextView.getText()).replace(" ", "").trim();
        String emergencyContactTwoStr0 = ("" + this.emergencyContactTwoContentStrTextView.getText()).replace(" ", "").trim();
        String contactInformationTwoStr0 = ("" + this.contactInformationTwoContentStrTextView.getText()).replace(" ", "").trim();
        if (validateInputs(normalAddressStr0, workAddressStr0, giveMoneyDayStr0,
                companyNameStr0, companyPhoneStr0, maritalStatusStr0,
                cultureLevelStr0, emergencyContactOneStr0, contactInformationOneStr0,
                emergencyContactTwoStr0, contactInformationTwoStr0)) {
            // The progress indicator is dismissed in both onSucceed and onFailed, so either
            // outcome the observer reports closes it.
            showProgress(getString(R.string.lodingstr));
            Map<String, Object> param = new HashMap<>();
            param.put("userId", userId);
            param.put("liveAddress", normalAddressStr0);
            param.put("workAddress", workAddressStr0);
            param.put("salaryDay", giveMoneyDayStr0);
            param.put("companyName", companyNameStr0);
            param.put("companyPhone", companyPhoneStr0);
            param.put("marryStatus", maritalStatusStr0);
            param.put("educationLevel", cultureLevelStr0);
            param.put("sosContactRelation1", emergencyContactOneStr0);
            param.put("sosContactPhone1", contactInformationOneStr0);
            param.put("sosContactRelation2", emergencyContactTwoStr0);
            param.put("sosContactPhone2", contactInformationTwoStr0);
            // Unlike the query, the save sends the parameter map itself through RetrofitUtil and
            // RxTransformer rather than a single getEncRSAStr string.
            RetrofitUtil.createApiManagerV2()
                    .initSaveBaseInfo(param)
                    .compose(RxTransformer.applySchedulers())
                    .subscribe(new RetrofitObserver<Object>() {
                        @Override
                        public void onSucceed(Object reponse) {
                            dismissProgress();
                            showToast(getString(R.string.rzcgtr));
                            // Broadcasts QUERYIDENSTATUSACTION to any registered receivers, then
                            // moves to CreditCertificationActivity and closes this screen.
                            sendBroadcast(new Intent("QUERYIDENSTATUSACTION"));
                            goActivity(CreditCertificationActivity.class);
                            finish();
                        }

                        @Override
                        public void onFailed(String code, String message) {
                            dismissProgress();
                            showToast(message);
                        }
                    });
        }
    }

    /**
     * 校验基本信息各项输入
     */
    private boolean validateInputs(String normalAddressStr, String workAddressStr, String giveMoneyDayStr, String companyNameStr,
                                   String companyPhoneStr, String maritalStatusStr, String cultureLevelStr,
                                   String emergencyContactOneStr, String contactInformationOneStr,
                                   String emergencyContactTwoStr, String contactInformationTwoStr) {
        // Checks in a fixed order and stops at the first failure, so the user sees one toast at a
        // time, always for the earliest missing field in form order. Inputs are already stripped
        // of spaces, so a space-only value counts as empty. The company phone is the only field
        // with a format check, via RegexUtil, and only once it is known to be non-empty.
        if (normalAddressStr.isEmpty()) {
            AppToastManager.showToast(this, getString(R.string.normalAddressnotnull));
            return false;
        } else if (workAddressStr.isEmpty()) {
            AppToastManager.showToast(this, getString(R.string.workAddressnotnull));
            return false;
        } else if (giveMoneyDayStr.isEmpty()) {
            AppToastManager.showToast(this, getString(R.string.giveMoneyDaynotnull));
            return false;
        } else if (companyNameStr.isEmpty()) {
            AppToastManager.showToast(this, getString(R.string.companyNamenotnull));
            return false;
        } else if (companyPhoneStr.isEmpty()) {
            AppToastManager.showToast(this, getString(R.string.companyPhonenotnull));
            return false;
        } else if (!RegexUtil.isValidPhoneNumber(companyPhoneStr)) {
            // Red text and the error icon stay until the next edit, when
            // PhoneRex344TextWatcherThis restores the normal colour and hides the icon.
            this.companyPhoneErrorImageView.setVisibility(View.VISIBLE);
            this.companyPhoneContentStrEditText.setTextColor(getResources().getColor(R.color.fontredcolor));
            AppToastManager.showToast(this, getString(R.string.companyPhoneerror));
            return false;
        } else if (maritalStatusStr.isEmpty()) {
            AppToastManager.showToast(this, getString(R.string.wendStatusnotnull));
            return false;
        } else if (cultureLevelStr.isEmpty()) {
            AppToastManager.showToast(this, getString(R.string.culturalLevelnotnull));
            return false;
        } else if (emergencyContactOneStr.isEmpty()) {
            AppToastManager.showToast(this, getString(R.string.emergencyContactOneNamenotnull));
            return false;
        } else if (contactInformationOneStr.isEmpty()) {
            AppToastManager.showToast(this, getString(R.string.contactInformationOneNumnotnull));
            return false;
        } else if (emergencyContactTwoStr.isEmpty()) {
            AppToastManager.showToast(this, getString(R.string.emergencyContactTwoNamenotnull));
            return false;
        } else if (contactInformationTwoStr.isEmpty()) {
            AppToastManager.showToast(this, getString(R.string.contactInformationTwoNumnotnull));
            return false;
        }
        return true;
    }

    /**
     * The action string tells NormalAddressActivity which address it is editing; the caller's
     * request code is what onActivityResult uses to store the returned address in normalAddress or
     * workAddress.
     */
    private void startAddressActivity(String action, String actTitle, String address, int requestCode) {
        Intent intent = new Intent(this, NormalAddressActivity.class);/*常住地地址*/
        intent.setAction(action);
        intent.putExtra("actTitle", actTitle);
        intent.putExtra("addrsssCur", address);
        Log.error("AddressCur", "goaddressNorAct-->address=" + address);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Both contact-phone rows use the same action; only the request code, 102 or 103, tells their
     * results apart.
     */
    private void startCallPhoneActivity(int requestCode) {
        Intent intent = new Intent(this, CallPhoneNumActivity.class);
        intent.setAction("BaseInfoToCallPhoneActivity");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Acts only when both request code and result code match a known pair; any other combination,
     * such as a child screen closed without choosing, leaves the form unchanged.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == 202) {
            // The local userId hides the inherited field, so the account id used for requests
            // stays unchanged. After stripping spaces, "+86", "-" and "+", a number longer than 8
            // characters is grouped 3-4-rest: "123456789" becomes "123 4567 89", while an
            // 8-character number is shown unchanged.
            String userId = data.getStringExtra("userPhoneCur");
            userId = userId.replace(" ", "").replace("+86", "").replace("-", "").replace("+", "").trim();
            String userIdStr0 = "";
            // The length check keeps both substring bounds in range; shorter input is shown as it
            // is.
            if (userId.length() > 8) {
                String frontStr = userId.substring(0, 3);
                String centerStr = userId.substring(3, 7);
                String lastStr = userId.substring(7, userId.length());
                userIdStr0 = frontStr + " " + centerStr + " " + lastStr;
            } else {
                userIdStr0 = userId;
            }
            this.contactInformationOneContentStrTextView.setText(userIdStr0);
        } else if (requestCode == 103 && resultCode == 202) {
            // Same clean-up and grouping for the second contact, written to its own view.
            String userId = data.getStringExtra("userPhoneCur");
            // As for the first contact, all "+86", "-" and "+" are removed before grouping,
            // e.g. "+86 138-1234-5678" becomes "13812345678" and is shown as "138 1234 5678".
            userId = userId.replace(" ", "").replace("+86", "").replace("-", "").replace("+", "").trim();
            String userIdStr0 = "";
            if (userId.length() > 8) {
                String frontStr = userId.substring(0, 3);
                String centerStr = userId.substring(3, 7);
                String lastStr = userId.substring(7, userId.length());
                userIdStr0 = frontStr + " " + centerStr + " " + lastStr;
            } else {
                userIdStr0 = userId;
            }
            this.contactInformationTwoContentStrTextView.setText(userIdStr0);
        } else if (requestCode == 104 && resultCode == 203) {
            // The returned address keeps its '|' separators in normalAddress for submission and
            // for reopening the address screen; only the displayed copy has them removed, and
            // setting it fires the watcher that updates the save button.
            this.normalAddress = data.getStringExtra("address");
            String valueStr = "";
            String[] aryTemp = this.normalAddress.split("\\|");
            for (String aryCur : aryTemp) {
                valueStr = valueStr + aryCur;
            }
            Log.error("AddressCur", "addressNorAct-->normalAddressLast=" + normalAddress);
            this.nomalAddressContentStrTextView.setText(valueStr);
        } else if (requestCode == 105 && resultCode == 203) {
            // Same handling for the work address under request code 105 and result code 203.
            this.workAddress = data.getStringExtra("address");
            String valueStr = "";
            String[] aryTemp = this.workAddress.split("\\|");
            for (String aryCur : aryTemp) {
                valueStr = valueStr + aryCur;
            }
            Log.error("AddressCur", "addressNorAct-->workAddressLast=" + workAddress);
            this.workAddressContentStrTextView.setText(valueStr);
        } else if (requestCode == 107 && resultCode == 204) {
            // The salary day is shown as returned; its watcher then updates the flag and the
            // button.
            String salaryDay = data.getStringExtra("salaryDay");
            this.giveMoneyContentStrTextView.setText(salaryDay);
        }
    }

    /*弹出选项选择器*/
    private void showOptionsPicker() {
        // Builds a single-column picker each time it is opened. The listener reads pickerType when
        // the user confirms, and looks options1 up in the same list handed to setPicker, so the
        // index falls within that list. Example: with pickerType 1 and the third row chosen,
        // options1 is 2 and the culture view shows the third culture-level string.
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                // Only options1 is used because the picker receives one flat list.
                switch (BaseInfoActivity.this.pickerType) {
                    /*婚姻状态*/
                    case 0:
                        tx = BaseInfoActivity.this.maritalStatusOptions.get(options1);
                        Log.error("citytx", "maritalStr=" + tx);
                        BaseInfoActivity.this.maritalStatusContentStrTextView.setText(tx);
                        break;
                    /*文化水平*/
                    case 1:
                        tx = BaseInfoActivity.this.cultureLevelOptions.get(options1);
                        Log.error("citytx", "cultureLevelStr=" + tx);
                        BaseInfoActivity.this.culturalLeveltrStrTextView.setText(tx);
                        break;
                    /*紧急联系人选择1*/
                    case 2:
                        tx = BaseInfoActivity.this.emergencyContactOneOptions.get(options1);
                        Log.error("citytx", "emergencyContactOneStr=" + tx);
                        BaseInfoActivity.this.emergencyContactOneContentStrTextView.setText(tx);
                        break;
                    /*紧急联系人选择2*/
                    case 3:
                        tx = BaseInfoActivity.this.emergencyContactTwoOptions.get(options1);
                        Log.error("citytx", "emergencyContactTwoStr=" + tx);
                        BaseInfoActivity.this.emergencyContactTwoContentStrTextView.setText(tx);
                        break;
                }

            }
        });

        // Title and list follow the pickerType the caller set just before this call.
        String actTitle = "";
        switch (this.pickerType) {
            /*婚姻状态*/
            case 0:
                actTitle = this.getString(R.string.selectmaritailsstatusstr);
                this.currentOptions = maritalStatusOptions;
                break;
            /*文化水平*/
            case 1:
                actTitle = this.getString(R.string.selectcultureLevelsstr);
                this.currentOptions = this.cultureLevelOptions;
                break;
            /*紧急联系人选择1*/
            case 2:
                actTitle = this.getString(R.string.selectemergencyContactOnesstr);
                this.currentOptions = emergencyContactOneOptions;
                break;
            /*紧急联系人选择2*/
            case 3:
                actTitle = this.getString(R.string.selectemergencyContactTwosstr);
                this.currentOptions = emergencyContactTwoOptions;
                break;
        }
        OptionsPickerView pvOptions = builder
                .setTitleText(actTitle)
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .setSubmitColor(Color.BLACK)
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2.0f)
                .build();
        // The lists are filled once in initData and not modified afterwards, so the indices the
        // picker returns stay valid for the list it shows.
        pvOptions.setPicker(currentOptions);
        pvOptions.show();
    }

    /**
     * Inner, non-static class so it can reach the activity's views and flags; besides the usual
     * flag update it resets the error styling that validateInputs applies to an invalid company
     * phone.
     */
    public class PhoneRex344TextWatcherThis implements TextWatcher {
        private EditText phoneEditText;

        public PhoneRex344TextWatcherThis(EditText et) {
            this.phoneEditText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any change clears the error marking before the flag is recomputed, so an invalid
            // number is flagged again only on the next submit.
            BaseInfoActivity.this.companyPhoneErrorImageView.setVisibility(View.GONE);
            BaseInfoActivity.this.companyPhoneContentStrEditText.setTextColor(getResources().getColor(R.color.xyglonebaseinfoitemcontentcolor));
            String str = (s + "").replace(" ", "").trim();
            companyPhoneFilled = str.length() != 0;
            updateSaveButtonState(normalAddressFilled, workAddressFilled, giveMoneyFilled,
                    companyNameFilled, companyPhoneFilled, maritalStatusFilled, cultureLevelFilled,
                    emergencyContactOneFilled, contactInformationOneFilled, emergencyContactTwoFilled,
                    contactInformationTwoFilled);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
