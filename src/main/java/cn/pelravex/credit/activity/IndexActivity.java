/*
 * Hosts the app's four main tabs as fragments in one frame and switches between them on bottom-bar
 * clicks or on broadcast actions. onCreate starts several independent network calls whose results
 * the screen ignores or only logs: push register id upload, upgrade check, last-login update and a
 * fund-city download. The downloaded cities go through messageHandler in a fixed chain: message 0
 * groups them by province and sorts the provinces, which posts message 1 to sort the flat list.
 * The first usable location fix posts message 2, which uploads the position once and stops
 * location updates.
 */
package cn.pelravex.credit.activity;

import cn.pelravex.credit.base.ServerSetting;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.app.location.LocationManagerBaiDu;
import cn.pelravex.credit.app.upgrade.AppVersion;
import cn.pelravex.credit.app.upgrade.DownloadService;
import cn.pelravex.credit.base.ApiManager;
import cn.pelravex.credit.base.ApiParameter;
import cn.pelravex.credit.base.AppBaseActivity;
import cn.pelravex.credit.base.BaseEntity;
import cn.pelravex.credit.base.CreditApplication;
import cn.pelravex.credit.base.HttpRequest;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.management.FundCityEntity;
import cn.pelravex.credit.entity.management.ProvinceFundCityEntity;
import cn.pelravex.credit.fragment.CreditLifeFragment;
import cn.pelravex.credit.fragment.CreditManagerFragment;
import cn.pelravex.credit.fragment.CreditScoreFragment;
import cn.pelravex.credit.fragment.MeFragment;
import cn.pelravex.credit.utils.EncodeUtils;
import cn.pelravex.credit.utils.FundCityUtils;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.utils.encryptanddecode.rsa3.RSAUtils;
import cn.pelravex.credit.utils.phone.Pinyin4j;
import cn.pelravex.credit.utils2.Log;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IndexActivity extends AppBaseActivity implements LocationManagerBaiDu.LocationCallback {

    @BindView(R.id.indexReplaceFra)
    FrameLayout indexReplaceFra;
    @BindView(R.id.indexXyfImg)
    ImageView indexXyfImg;
    @BindView(R.id.indexXyfTextView)
    TextView indexXyfTextView;
    @BindView(R.id.indexJqImg)
    ImageView indexJqImg;
    @BindView(R.id.indexJqTextView)
    TextView indexJqTextView;
    @BindView(R.id.indexXyglImg)
    ImageView indexXyglImg;
    @BindView(R.id.indexXyglTextView)
    TextView indexXyglTextView;
    @BindView(R.id.indexMeImg)
    ImageView indexMeImg;
    @BindView(R.id.indexMeTextView)
    TextView indexMeTextView;
    @BindView(R.id.indexMeLinear)
    LinearLayout indexMeLinear;
    @BindView(R.id.indexButtonLinear)
    LinearLayout indexButtonLinear;
    @BindView(R.id.indexJqLinear)
    LinearLayout indexJqLinear;
    @BindView(R.id.indexXyglLinear)
    LinearLayout indexXyglLinear;
    @BindView(R.id.indexXyfLinear)
    LinearLayout indexXyfLinear;

    private CreditScoreFragment creditScoreFragment;
    private CreditLifeFragment creditLifeFragment;
    private CreditManagerFragment creditManagerFragment;
    private MeFragment meFragment;
    private FragmentManager fragmentManager;
    private Unbinder unbinder;
    /**
     * Tag for most of this class's log output; sortFundCityList and sortProvinceCities log under a
     * different literal tag.
     */
    private String logTag = "IndexActivity2";
    private LocationManagerBaiDu locationManager;
    /**
     * Both stay 0.0 until onLocation stores a fix, and uploadGpsHistory reads them from here
     * rather than taking them as arguments.
     */
    private double latitude;
    private double longitude;
    private String address;
    /**
     * Static, so each new activity instance replaces these lists and other classes can read them
     * without a reference to the activity. loadFundCities resets them to empty lists before its
     * request, so readers see empty lists rather than null until data arrives.
     */
    public static List<FundCityEntity> fundCityList;
    public static List<FundCityEntity> wholeFundCityList;
    public static List<ProvinceFundCityEntity> provinceFundCityList;

    /**
     * Registered once in onCreate and unregistered in onDestroy, so the receiver lives exactly as
     * long as the activity.
     */
    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("TOXYFFRAGMENT");
        intentFilter.addAction("TOXYKGLFRAGMENT");
        intentFilter.addAction("TOXYGLFRAGMENT");
        intentFilter.addAction("CLEARACTIVITYACTION");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The three navigation actions map to tabs 0, 1 and 2; the Me tab (3) can only be
            // reached by a click. Any other action falls through and does nothing.
            switch (intent.getAction()) {
                case "TOXYFFRAGMENT":
                    switchTab(0);
                    break;
                case "TOXYKGLFRAGMENT":
                    switchTab(1);
                    break;
                case "TOXYGLFRAGMENT":
                    switchTab(2);
                    break;
                case "CLEARACTIVITYACTION":
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Binding must happen before initFragments, because switchTab writes to the bound tab
        // views.
        unbinder = ButterKnife.bind(this);
        // On API 23 and above the status bar is made translucent so content draws beneath it,
        // which the light/dark icon switching in setStatusBarStyle relies on; older versions get a
        // plain status bar colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
        } else {
            StatusBarUtil.setColor(this, 0);
        }
        uploadRegisterId();
        // The receiver is registered before the fragment manager is set, but broadcasts registered
        // this way are delivered on the main thread, so switchTab cannot run from the receiver
        // until onCreate has returned.
        registerReceivers();
        initFragments();
        initLocation();
        loadFundCities();
        // Any exception while building the upgrade request, such as the checked package-lookup
        // exception, is caught here so that updateLastLogin still runs.
        try {
            checkUpgrade();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateLastLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the preference only when the cached value is null or empty, and stores it as the
        // string "true" or "false" rather than as a boolean.
        if (TextUtils.isEmpty(CreditApplication.devLog)) {
            CreditApplication.devLog = PreferenceUtils.getBoolean(CreditApplication.getApplication(), "DevLog", false) ? "true" : "false";
        }
    }

    /**
     * Reads the install channel from the manifest metadata and the version name from the package
     * info, encrypts both into one string and sends it. The decoded response goes to
     * showUpgradeDialog on the main thread, and errors are dropped silently.
     */
    private void checkUpgrade() throws Exception {
        ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(),
                PackageManager.GET_META_DATA);
        Bundle bundle = applicationInfo.metaData;
        String installChannel = bundle.getString("InstallChannel");
        HashMap<String, Object> params = new HashMap<>();
        params.put("appVersion", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        params.put("channel", installChannel);
        String baseStr = EncodeUtils.encodeMapToRsa(params);
        HttpRequest.getRetrofit("https://credit-api.example/api/v1/")
                .create(ApiManager.class)
                .checkUpgrade(baseStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleUpgradeResponse((String) o);
                    }

                    private void handleUpgradeResponse(String s) {
                        // A null result, for example when decoding fails, simply shows nothing.
                        AppVersion version = EncodeUtils.decodeToClass(s, AppVersion.class);
                        if (version != null) {
                            showUpgradeDialog(version);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initLocation() {
        locationManager = new LocationManagerBaiDu();
        locationManager.start(this, this);
    }

    /**
     * Does nothing unless the server flags an upgrade. The dialog cannot be dismissed by back or
     * outside touches. The positive button starts DownloadService with the APK URL in the "url"
     * extra. A negative button is added only when the upgrade is not forced, so a forced upgrade
     * offers only the update button.
     */
    private void showUpgradeDialog(final AppVersion appVersion) {
        if (appVersion.isUpgrade) {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("发现新版本");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(appVersion.whatsNews);
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(IndexActivity.this, DownloadService.class);
                    intent.putExtra("url", appVersion.apkUrl);
                    startService(intent);
                }
            });
            if (!appVersion.forceUpgrade) {
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
            dialog.show();
        }
    }

    /**
     * Sends the stored push register id and user id. Both are read from preferences as they stand,
     * and the outcome is ignored either way.
     */
    private void uploadRegisterId() {
        String xmRegisterId = PreferenceUtils.getString(IndexActivity.this, "XM_REGISTER_ID_RECEIVED_ACTION");
        String localUserId = PreferenceUtils.getString(IndexActivity.this, "LJ_USERID");
        HashMap<String, Object> paramsMap = ApiParameter.EmptyParameter.getParameter();
        paramsMap.put("registerID", xmRegisterId);
        paramsMap.put("userId", localUserId);
        RetrofitUtil.createApiManager()
                .saveRegisterID(paramsMap)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<Object>() {
                    @Override
                    public void onSucceed(Object data) {

                    }

                    @Override
                    public void onFailed(String code, String errorMsg) {

                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Serialises the map to JSON with Gson, then RSA-encrypts the bytes (platform default charset,
     * UTF-8 on Android) with the server public key. If encryption throws, the method returns the
     * empty string, and the caller sends that instead.
     */
    public String encryptParams(Map<String, Object> paramsMap) {
        Gson gson = new Gson();
        String jsonParams = gson.toJson(paramsMap);
        String encRSAStr = "";
        try {
            encRSAStr = RSAUtils.encryptByPublicKey(jsonParams.getBytes(),
                    ServerSetting.publicKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encRSAStr;
    }

    /**
     * Reverses the server's encoding by decrypting with the public key and parsing the plaintext
     * as a BaseEntity. Any failure in either step yields null, so callers must expect null.
     */
    public BaseEntity decryptToEntity(String encStr) {
        Gson gson = new Gson();
        BaseEntity baseEntity = null;
        try {
            Log.error("getDecRSAStr", "s=" + encStr);
            String decrypted = RSAUtils.decryptByPublicKey(encStr,
                    ServerSetting.publicKey());
            Log.error("getDecRSAStr", "getDecRSAStr=" + decrypted);
            baseEntity = gson.fromJson(decrypted, BaseEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseEntity;
    }

    /**
     * The lists are replaced before the request starts, so a failed or empty response leaves all
     * three as empty lists.
     */
    private void loadFundCities() {
        fundCityList = new ArrayList<>();
        wholeFundCityList = new ArrayList<>();
        provinceFundCityList = new ArrayList<>();
        HttpRequest.getRetrofit("https://api.51datakey.com/fund/v2/")
                .create(ApiManager.class)
                .getFoundCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.error(logTag, "d=" + d.toString());
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleFundCities((String) o);
                    }

                    private void handleFundCities(@NonNull String s) {
                        Log.error(logTag, "s=" + s);
                        // An empty body is ignored, so no message is posted and the lists stay
                        // empty.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Log.error(logTag, "s=" + s.toString());
                            // fundCityList is swapped for the freshly parsed list, while
                            // wholeFundCityList keeps its object identity and receives a copy.
                            // Sorting the copy later therefore leaves fundCityList in server order
                            // for grouping.
                            fundCityList = new Gson().fromJson(s, new TypeToken<List<FundCityEntity>>() {
                            }.getType());
                            wholeFundCityList.clear();
                            wholeFundCityList.addAll(fundCityList);
                            // Processing continues on the handler instead of inline, which starts
                            // the group-then-sort chain described at messageHandler.
                            messageHandler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.error(logTag, "e=" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.error(logTag, "onComplete");
                    }
                });
    }

    /**
     * Orders cities by the upper-cased pinyin of their names. For example, a name transliterating
     * to "beijing" compares as "BEIJING" and sorts before one giving "SHANGHAI". Upper-casing with
     * a fixed locale keeps the order independent of the device locale.
     */
    private Comparator<FundCityEntity> fundCityComparator = new Comparator<FundCityEntity>() {
        @Override
        public int compare(FundCityEntity first, FundCityEntity second) {
            String fCityName = first.getCity_name();
            String sCityName = second.getCity_name();
            return Pinyin4j.getStringPinYin(fCityName).toUpperCase(Locale.CHINA)
                    .compareTo(Pinyin4j.getStringPinYin(sCityName).toUpperCase(Locale.CHINA));
        }
    };

    /**
     * Sorts in place, so whatever list is passed is reordered for every holder of that reference.
     */
    private void sortFundCityList(List<FundCityEntity> fundCityEntities) {
        Collections.sort(fundCityEntities, fundCityComparator);
        Log.error("IndexActivity", "fundWholeCityEntities=" + wholeFundCityList.toString());
    }

    /**
     * Same pinyin ordering as fundCityComparator, applied to province names.
     */
    private Comparator<ProvinceFundCityEntity> provinceComparator = new Comparator<ProvinceFundCityEntity>() {
        @Override
        public int compare(ProvinceFundCityEntity first, ProvinceFundCityEntity second) {
            String fProvinceName = first.getProvince();
            String sProvinceName = second.getProvince();
            return Pinyin4j.getStringPinYin(fProvinceName).toUpperCase(Locale.CHINA)
                    .compareTo(Pinyin4j.getStringPinYin(sProvinceName).toUpperCase(Locale.CHINA));
        }
    };

    private void sortProvinceCities(List<ProvinceFundCityEntity> provinceFundCityEntities) {
        Collections.sort(provinceFundCityEntities, provinceComparator);
        Log.error("IndexActivity", "provinceFundCityEntities=" + provinceFundCityList.toString());
        // Posting message 1 only after provinces are sorted makes the flat-list sort always run
        // second in the chain.
        messageHandler.sendEmptyMessage(1);
    }

    /**
     * Builds a map of user id and the stored coordinates, which Gson writes as JSON numbers after
     * boxing. The map is RSA-encrypted via encryptParams and posted. The response is only
     * decrypted and logged.
     */
    private void uploadGpsHistory() {
        String localUserId = PreferenceUtils.getString(this, "LJ_USERID");
        Map<String, Object> addGpsHistoryMap = new HashMap<>();
        addGpsHistoryMap.put("userId", localUserId);
        addGpsHistoryMap.put("latitude", latitude);
        addGpsHistoryMap.put("longitude", longitude);
        String rsaStr = encryptParams(addGpsHistoryMap);
        Log.error(logTag, "userId=" + localUserId + ",rsaStr=" + rsaStr + ",addGpsHistoryMap=" + addGpsHistoryMap);
        HttpRequest.getRetrofit("https://credit-api.example/api/v1/")
                .create(ApiManager.class)
                .initAddGpsHistory(rsaStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.error(logTag, "d=" + d.toString());
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleGpsResponse((String) o);
                    }

                    public void handleGpsResponse(@NonNull String s) {
                        Log.error(logTag, "s0=" + s);
                        // If decryptToEntity returns null, the toString call throws and the
                        // surrounding catch absorbs it, so a bad response only prints a stack
                        // trace.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            try {
                                BaseEntity baseEntity = decryptToEntity(s);
                                Log.error(logTag, "s1=" + baseEntity.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.error(logTag, "e" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Log.error(logTag, "onComplete");
                    }
                });
    }

    /**
     * Builds the per-province list from fundCityList, which is still in server order, and then
     * sorts it.
     */
    private void groupFundCitiesByProvince() {
        provinceFundCityList = FundCityUtils.groupCitiesByProvince(fundCityList);
        sortProvinceCities(provinceFundCityList);
    }

    private void sortWholeFundCities() {
        sortFundCityList(wholeFundCityList);
    }

    // 0: group the fund cities by province, 1: sort the whole city list, 2: upload the GPS position
    private Handler messageHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that builds the activity, the
        // main thread. Every step below therefore runs on the UI thread, after the current
        // callback returns.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    groupFundCitiesByProvince();
                    break;
                case 1:
                    sortWholeFundCities();
                    break;
                case 2:
                    uploadGpsHistory();
                    break;
            }
        }
    };


    /**
     * The fragment manager must be set before the first switchTab, which opens the score tab
     * (index 0).
     */
    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        switchTab(0);
    }

    @OnClick({R.id.indexXyfLinear, R.id.indexJqLinear, R.id.indexXyglLinear, R.id.indexMeLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.indexXyfLinear:
                switchTab(0);
                break;
            case R.id.indexJqLinear:
                switchTab(1);
                break;
            case R.id.indexXyglLinear:
                switchTab(2);
                break;
            case R.id.indexMeLinear:
                switchTab(3);
                break;
        }
    }

    /**
     * Every call first resets all four tabs to the unselected value -5723992 with outline icons
     * and hides every fragment already added. It then marks the chosen tab with -14716484 and a
     * filled icon. Each fragment is created and added on first use and afterwards only shown, so
     * all four stay alive and keep their state while hidden. For example, switchTab(2) while tab 0
     * is open hides the score fragment, creates the manager fragment because its field is null,
     * and adds it.
     */
    private void switchTab(int index) {
        resetTabColors();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        // An index outside 0 to 3 leaves every fragment hidden and all tabs unselected, yet still
        // commits.
        switch (index) {
            case 0:
                indexXyfTextView.setTextColor(-14716484);
                indexXyfImg.setImageResource(R.drawable.vector_drawable_tab_score_fill);
                if (creditScoreFragment == null) {
                    creditScoreFragment = new CreditScoreFragment();
                    transaction.add(R.id.indexReplaceFra, creditScoreFragment);
                } else {
                    transaction.show(creditScoreFragment);
                }
                setStatusBarStyle(true);
                break;
            case 1:
                indexJqTextView.setTextColor(-14716484);
                indexJqImg.setImageResource(R.drawable.vector_drawable_tab_credit_card_fill);
                if (creditLifeFragment == null) {
                    creditLifeFragment = new CreditLifeFragment();
                    transaction.add(R.id.indexReplaceFra, creditLifeFragment);
                } else {
                    transaction.show(creditLifeFragment);
                }
                setStatusBarStyle(false);
                break;
            case 2:
                indexXyglTextView.setTextColor(-14716484);
                indexXyglImg.setImageResource(R.drawable.vector_drawable_tab_credit_management_fill);
                if (creditManagerFragment == null) {
                    creditManagerFragment = new CreditManagerFragment();
                    transaction.add(R.id.indexReplaceFra, creditManagerFragment);
                } else {
                    transaction.show(creditManagerFragment);
                }
                setStatusBarStyle(false);
                break;
            case 3:
                indexMeTextView.setTextColor(-14716484);
                indexMeImg.setImageResource(R.drawable.vector_drawable_tab_my_fill);
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    transaction.add(R.id.indexReplaceFra, meFragment);
                } else {
                    transaction.show(meFragment);
                }
                setStatusBarStyle(true);
                break;
        }
        // Allowing state loss lets a switch triggered by a broadcast while the activity is stopped
        // commit instead of throwing IllegalStateException. The cost is that this change may not
        // be restored after the activity state has been saved.
        transaction.commitAllowingStateLoss();
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        if (creditScoreFragment != null) {
            transaction.hide(creditScoreFragment);
        }
        if (creditLifeFragment != null) {
            transaction.hide(creditLifeFragment);
        }
        if (creditManagerFragment != null) {
            transaction.hide(creditManagerFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    private void resetTabColors() {
        indexXyfTextView.setTextColor(-5723992);
        indexJqTextView.setTextColor(-5723992);
        indexXyglTextView.setTextColor(-5723992);
        indexMeTextView.setTextColor(-5723992);
        indexXyfImg.setImageResource(R.drawable.vector_drawable_tab_score);
        indexJqImg.setImageResource(R.drawable.vector_drawable_tab_credit_card);
        indexXyglImg.setImageResource(R.drawable.vector_drawable_tab_credit_management);
        indexMeImg.setImageResource(R.drawable.vector_drawable_tab_my);
    }

    /**
     * Only has an effect on API 23 and above, matching the translucent status bar set in onCreate.
     * Tabs 0 and 3 use light mode and tabs 1 and 2 dark mode.
     */
    private void setStatusBarStyle(boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isLight) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
    }

    /**
     * Ensures the GPS upload happens for at most one fix per activity instance.
     */
    private boolean firstLocation = true;

    @Override
    public void onLocation(BDLocation bdLocation) {
        // Null locations and server-error fixes are ignored. Otherwise the fields are overwritten
        // on every callback until the first usable fix.
        if (bdLocation != null && bdLocation.getLocType() != BDLocation.TypeServerError) {
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            address = bdLocation.getAddrStr();
            // A coordinate equal to Double.MIN_VALUE is treated as not yet fixed, so the callback
            // keeps waiting. The first valid pair posts message 2, clears the flag and stops
            // updates, so later callbacks cannot trigger a second upload.
            if (latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE && firstLocation) {
                messageHandler.sendEmptyMessage(2);
                firstLocation = false;
                locationManager.stopLocation();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding releases the view references, and unregistering pairs with registerReceivers.
        // locationManager is null-checked because it is only created in initLocation.
        unbinder.unbind();
        unregisterReceiver(broadcastReceiver);
        if (locationManager != null) {
            locationManager.stopLocation();
        }
    }

    /**
     * Sends the inherited userId through the v2 API manager to record this login, and ignores both
     * success and failure.
     */
    private void updateLastLogin() {
        HashMap<String, Object> paramsMap = ApiParameter.UserIdParameter.getParameter(userId);
        RetrofitUtil.createApiManagerV2()
                .updateLastLogin(paramsMap)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<Object>() {
                    @Override
                    public void onSucceed(Object data) {

                    }

                    @Override
                    public void onFailed(String code, String errorMsg) {

                    }
                });
    }
}
