/*
 * Builds the profile tab by filling its bound views from three server calls: user info (an
 * encrypted request with a decrypted JSON reply), real-name verification status, and the mana and
 * gem figures. Pull-to-refresh, onResume, onHiddenChanged and a broadcast receiver each rerun some
 * of these loads. The fields headImg, realName, mobile and authFlag keep the last user-info reply
 * so the avatar click can forward them, and realNameVerified gates gem collection. Collecting gems
 * reuses the mana and gem query, sending the displayed pending amount instead of "0". The receiver
 * registered in initData is unregistered in onDestroyView, so the two must stay paired.
 */
package cn.pelravex.credit.fragment;

import cn.pelravex.credit.base.ServerSetting;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.activity.me.HelpAndFeedBackActivity;
import cn.pelravex.credit.activity.me.HisPurchasedServiceActivity;
import cn.pelravex.credit.activity.me.MeInfoActivity;
import cn.pelravex.credit.activity.me.MsgActivity;
import cn.pelravex.credit.activity.me.MyPropertyActivity;
import cn.pelravex.credit.activity.me.PromoteMagicActivity;
import cn.pelravex.credit.activity.me.SetActivity;
import cn.pelravex.credit.adapter.me.MagicHintPagerAdapter;
import cn.pelravex.credit.base.ApiManager;
import cn.pelravex.credit.base.BaseFragment;
import cn.pelravex.credit.base.HttpRequest;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.MagicPemEntity;
import cn.pelravex.credit.entity.management.IdentifyStatusEntity;
import cn.pelravex.credit.entity.me.MeUserInfoEntity;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.utils2.Log;
import cn.pelravex.credit.view.MessageBoxView;
import cn.pelravex.credit.view.scrollloop.AutoScrollLoopViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.stat.StatService;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own refresh listener; onRefresh reruns all three loads, but the swipe spinner is
 * cleared only by the user-info callbacks through stopRefreshing.
 */
public class MeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.iv_message_box)
    MessageBoxView ivMessageBox;
    @BindView(R.id.btn_get_magic)
    TextView btnGetMagic;
    @BindView(R.id.hint_loop_view_pager)
    AutoScrollLoopViewPager hintLoopViewPager;
    @BindView(R.id.tv_get_jewel_address)
    TextView tvGetJewelAddress;
    @BindView(R.id.tv_get_jewel_value)
    TextView tvGetJewelValue;
    @BindView(R.id.tv_magic_value)
    TextView tvMagicValue;
    @BindView(R.id.tv_jewel_value)
    TextView tvJewelValue;

    @BindView(R.id.my_property)
    ConstraintLayout myProperty;
    @BindView(R.id.bought_history)
    ConstraintLayout boughtHistory;
    @BindView(R.id.help)
    ConstraintLayout help;
    @BindView(R.id.setting)
    ConstraintLayout setting;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView, after
     * which the bound view fields must not be used.
     */
    Unbinder unbinder;

    private String headImg;//头像
    /**
     * Last values from a successful user-info reply; they stay null until one arrives, and the
     * avatar click then passes nulls as extras.
     */
    private String realName;
    private String mobile;
    private String authFlag;
    /**
     * Set only by applyIdentifyStatus and false by default, so a gem-collect tap shows the
     * verification dialog until the status call succeeds.
     */
    private boolean realNameVerified;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View itemView = inflater.inflate(R.layout.fragment_me, container, false);
        unbinder = ButterKnife.bind(this, itemView);
        return itemView;
    }

    @Override
    public void initData() {
        // All three loads are asynchronous; their results land in views that must still be bound
        // when the replies arrive.
        loadUserInfo();
        loadIdentifyStatus();
        registerActionReceiver();
    }

    /**
     * Maps each action added in registerActionReceiver to a reload or a red-dot change; any other
     * action falls through the switch and is ignored. The dot state is also written to preferences
     * so that updateRedPointState can restore it when the view is rebuilt.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "ACTION_UPDATE_PERSON_INFO":
                        loadUserInfo();
                        break;
                    case "MEQUERYSTATUSACTION":
                        loadIdentifyStatus();
                        break;
                    case "RED_POINT_SHOW":
                        ivMessageBox.showRedPoint();
                        PreferenceUtils.putBoolean(getHostActivity(), "RED_POINT_EXIST", true);
                        break;
                    case "RED_POINT_DISMISS":
                        ivMessageBox.hideRedPoint();
                        PreferenceUtils.putBoolean(getHostActivity(), "RED_POINT_EXIST", false);
                        break;
                }
            }
        }
    };

    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_UPDATE_PERSON_INFO");
        intentFilter.addAction("RED_POINT_SHOW");
        intentFilter.addAction("RED_POINT_DISMISS");
        intentFilter.addAction("MEQUERYSTATUSACTION");
        // Registered on the host activity here and unregistered in onDestroyView.
        getHostActivity().registerReceiver(messageReceiver, intentFilter);
    }
    /**
     * Restores the message dot from the stored flag, which reads false when it was never set.
     */
    private void updateRedPointState() {
        if (PreferenceUtils.getBoolean(getHostActivity(), "RED_POINT_EXIST", false)) {
            ivMessageBox.showRedPoint();
        } else {
            ivMessageBox.hideRedPoint();
        }
    }

    /**
     * 覆盖基类方法
     */
    @Override
    public void initTitle() {

    }

    /**
     * 覆盖基类方法
     */
    @Override
    public void initView() {
        // Runs first so the dot matches the stored flag as soon as the view is shown.
        updateRedPointState();
        ArrayList<String> magisHintList = new ArrayList<>();
        magisHintList.add("48小时内不领取宝石，则会停止增长。");
        magisHintList.add("每隔3小时按当前法力值占比分配宝石，每天分配8次。");
        magisHintList.add("法力越高，宝石生长越快。");
        MagicHintPagerAdapter magicHintPagerAdapter = new MagicHintPagerAdapter(magisHintList);
        hintLoopViewPager.setAdapter(magicHintPagerAdapter);
        hintLoopViewPager.setCurrentItem(0);
        hintLoopViewPager.setInterval(4000L);
        hintLoopViewPager.startAutoScroll(2000);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(0x3F51B5);
        // With scale set to true, the spinner grows as it moves from 100 px to 300 px below the
        // top during a pull.
        swipeRefreshLayout.setProgressViewOffset(true,100,300);
    }

    /**
     * 覆盖基类方法
     */
    @Override
    public void onResume() {
        super.onResume();
        // Sends "0" as getGem, unlike the collect path, which sends the displayed pending amount;
        // running this on every resume refreshes the figures after returning from other screens.
        loadMagicPem("0");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, so switching back to this tab picks up
        // any change in verification status.
        if (!hidden) {
            loadIdentifyStatus();
        }
    }

    @Override
    public void onRefresh() {
        // Only the loadUserInfo callbacks call stopRefreshing, so the spinner stops when the
        // user-info request ends, whatever happens to the other two requests.
        loadUserInfo();
        loadIdentifyStatus();
        loadMagicPem("0");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding so the receiver cannot reach ivMessageBox after its binding
        // is cleared.
        getHostActivity().unregisterReceiver(messageReceiver);
        unbinder.unbind();
    }

    @OnClick({R.id.iv_message_box, R.id.civ_avatar, R.id.to_get_jewel, R.id.tv_get_jewel_value, R.id.btn_get_magic, R.id.my_property, R.id.bought_history, R.id.help, R.id.setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message_box:
                goActivity(MsgActivity.class);
                StatService.trackCustomKVEvent(getHostActivity(), "我页面进入消息页面", null);
                break;
            case R.id.civ_avatar:
                // Forwards the cached user-info fields; each one is null if user info has not
                // loaded yet.
                Intent intent = new Intent(getHostActivity(), MeInfoActivity.class);
                intent.setAction("MeFraToMeInfo");
                intent.putExtra("headImg", headImg);
                intent.putExtra("realName", realName);
                intent.putExtra("mobile", mobile);
                intent.putExtra("authFlag", authFlag);
                startActivity(intent);
                StatService.trackCustomKVEvent(getHostActivity(), "我页面进入个人信息页面", null);
                break;
            case R.id.to_get_jewel:
            case R.id.tv_get_jewel_value:
                // Gated on the last fetched verification status rather than on a fresh check.
                if (!realNameVerified) {
                    showAlertDialog("未完成实名认证", "抱歉，完成实名认证后，才可以领取宝石", "立即前往", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends an action for another component to handle; this fragment does
                            // not register it.
                            Intent intent = new Intent("TOXYGLFRAGMENT");
                            getHostActivity().sendBroadcast(intent);
                        }
                    });
                } else {
                    // The pending amount is read back from the text set by renderMagicPem, and
                    // empty or non-numeric text leaves it at 0, so nothing is sent. For example,
                    // the text "12.5" parses to 12.5, which is greater than 0, so "12.5" is sent
                    // as getGem; the text "0" or "" sends nothing.
                    double waitToGetJewelValue = 0;
                    try {
                        waitToGetJewelValue = Double.valueOf(tvGetJewelValue.getText().toString());
                    } catch (Exception e) {
                    }
                    if (waitToGetJewelValue > 0) {
                        loadMagicPem(tvGetJewelValue.getText().toString());
                    }
                }
                break;
            case R.id.btn_get_magic:
                goActivity(PromoteMagicActivity.class);
                break;
            case R.id.my_property:
                goActivity(MyPropertyActivity.class);
                break;
            case R.id.bought_history:
                goActivity(HisPurchasedServiceActivity.class);
                StatService.trackCustomKVEvent(getHostActivity(), "我页面进入历史已购服务页面", null);
                break;
            case R.id.help:
                goActivity(HelpAndFeedBackActivity.class);
                StatService.trackCustomKVEvent(getHostActivity(), "我页面进入帮助与反馈页面", null);
                break;
            case R.id.setting:
                goActivity(SetActivity.class);
                StatService.trackCustomKVEvent(getHostActivity(), "我页面进入设置页面", null);
                break;
        }
    }

    /**
     * 获取法力值，总的宝石以及待领取的宝石
     */
    private void loadMagicPem(String getGem) {
        Map<String, Object> params = new HashMap<>();
        // userId is inherited from the base fragment and is sent unencrypted here, unlike in
        // loadUserInfo.
        params.put("userId", userId);
        params.put("getGem", getGem);
        // Uses the V2 API manager with the shared scheduler transformer; onFailed is empty, so on
        // failure the views keep their previous values.
        RetrofitUtil.createApiManagerV2().queryMagicPem(params).compose(RxTransformer.applySchedulers()).subscribe(new RetrofitObserver(MagicPemEntity.class) {
            @Override
            public void onSucceed(Object o) {
                MagicPemEntity info = (MagicPemEntity) o;
                renderMagicPem(info);
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    /**
     * Copies the reply fields straight into the views; the pending-gem text set here is what the
     * collect tap later parses.
     */
    private void renderMagicPem(MagicPemEntity info) {
        tvMagicValue.setText(info.mana);
        tvJewelValue.setText(info.pem);
        tvGetJewelAddress.setText(info.address);
        tvGetJewelValue.setText(info.waitGetPem);
    }

    /**
     * 加载实名认证结果
     */
    private void loadIdentifyStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // A failed call leaves realNameVerified at whatever value it held before.
        RetrofitUtil.createApiManager().initQueryIdenStatus(params).compose(RxTransformer.applySchedulers()).subscribe(new RetrofitObserver(IdentifyStatusEntity.class) {
            @Override
            public void onSucceed(Object o) {
                applyIdentifyStatus((IdentifyStatusEntity) o);
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    private void applyIdentifyStatus(IdentifyStatusEntity info) {
        // Only a status of 1 counts as verified; any other value clears the flag.
        if (info.getIdCardStatus() == 1) {
            realNameVerified = true;
        } else {
            realNameVerified = false;
        }
    }

    private void loadUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // The params are encrypted by getEncRSAStr before sending, and the string reply is
        // decrypted by getDecStr, which differs from the observer style used by the other two
        // loads.
        String paramsStr = getEncRSAStr(params);
        HttpRequest.getRetrofit("https://credit.example/app/api/lingji/v1/").create(ApiManager.class).initQueryUserInfo(paramsStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull String s) {//处理结果
                handleUserInfo(s);

            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {//处理失败
                // Errors also stop the spinner, so a pull-to-refresh never stays spinning after
                // this request fails.
                handleFailure2(e);
                stopRefreshing();
            }

            // An empty reply, a null decryption, a status other than "10000" or missing data each
            // leave the cached fields untouched, but the spinner is still stopped at the end.
            public void handleUserInfo(@io.reactivex.annotations.NonNull String s) {
                if (s != null && !TextUtils.isEmpty(s)) {
                    String jsonString = getDecStr(s);
                    if (jsonString != null) {
                        Gson gson = new Gson();
                        MeUserInfoEntity userInfoEntity = gson.fromJson(jsonString, MeUserInfoEntity.class);
                        if (userInfoEntity != null && userInfoEntity.getStatus().equals("10000")) {
                            Log.debug("HttpRequest", "requestPersonInfo = " + jsonString);
                            MeUserInfoEntity.DataBean data = userInfoEntity.getData();
                            if (data != null) {
                                headImg = data.getHeadImg();
                                realName = data.getRealName();
                                mobile = data.getMobile();
                                authFlag = data.getAuthFlag();
                                loadAvatar(headImg);
                                // Stores the avatar path in preferences under LJ_AVATAR.
                                PreferenceUtils.putString(getHostActivity(), "LJ_AVATAR", headImg);
                            }
                        }
                    }
                }
                stopRefreshing();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns early once ButterKnife has unbound the view and set civAvatar to null, since the
     * reply can arrive after onDestroyView.
     */
    private void loadAvatar(String path) {
        //加载个人头像
        if (civAvatar == null) {
            return;
        }
        // The bundled avatar shows while loading and on error, and the image is center-cropped
        // into the circle view.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.avatar).error(R.mipmap.avatar).centerCrop();
        // The path is appended as a query parameter, and the URL then goes through
        // ServerSetting.url before Glide loads it.
        Glide.with(getHostActivity()).load(ServerSetting.url("https://credit.example/app/api/getImage.htm?path=" + path)).apply(options).into(civAvatar);
    }

    /**
     * Null-checked so it does nothing after the view is unbound or when no refresh is in progress.
     */
    public void stopRefreshing() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
