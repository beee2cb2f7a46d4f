/*
 * Provides activities with a shared top bar, a content area and a network error view. Its onCreate
 * is final and fixes the setup order: load the user id, colour the status bar, find the top-bar
 * views, inflate the subclass layout into the base content frame and bind ButterKnife to it. It
 * then passes in the intent data and calls the overridable hooks initTopBar, initView and
 * initData. Subclasses fill in the bar through the setTopBarWith methods and respond to a tap on
 * the error view through onErrorClick.
 */
package cn.pelravex.credit.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.pelravex.credit.R;
import cn.pelravex.credit.activity.me.HelpAndFeedBackActivity;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.view.NetErrorView;

import com.jaeger.library.StatusBarUtil;

/**
 * 带有顶部标题栏的基础Activity
 */
public abstract class BaseTopBarActivity extends AppBaseActivity implements NetErrorView.OnClickListener {
    protected FrameLayout mBaseContent;
    protected TextView mTvBack;
    protected TextView mTvTitle;
    protected TextView mTvFunction;
    private ImageView mIvFunction;
    private RelativeLayout mRlFunction;
    private NetErrorView mErrorView;
    protected View.OnClickListener mRightFunction;

    /**
     * Final so subclasses cannot change the setup order; they customise the screen only through
     * the hook methods.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call, because every top-bar and frame view lives in
        // this shared layout.
        setContentView(R.layout.activity_base_topbar);
        initUserId();
        initStatusBar(); // 设置状态栏
        initTopBarView(); // 初始化顶部栏
        mBaseContent = findViewById(R.id.base_content);//初始化content
        // Inflated without a parent and then added, so the subclass layout becomes a child of the
        // base_content frame.
        View view = LayoutInflater.from(this).inflate(getContentViewId(), null);
        mBaseContent.addView(view);
        // Bound to the inflated content view, so subclass bindings are looked up only inside that
        // layout.
        ButterKnife.bind(this, view);// 对view视图绑定ButterKnife
        // Both getIntentData overloads can run: first with the whole Intent, then with the "data"
        // bundle extra when one is present.
        if (getIntent() != null) {
            getIntentData(getIntent());
            if (getIntent().getBundleExtra("data") != null) {
                getIntentData(getIntent().getBundleExtra("data"));
            }
        }
        initTopBar();// 初始化顶部栏
        initView(); // 初始化视图
        initData(); // 初始化数据
        // Assigned only after initView and initData return, so showErrorView works only once
        // onCreate has finished.
        mErrorView = findViewById(R.id.layout_error);//网络加载异常，通用的
        mErrorView.setOnErrorClickListener(this);

    }
    /**
     * Same lookup as in BaseFragment: the cached application value if it is non-empty, otherwise
     * the "LJ_USERID" preference, which is then cached.
     */
    public void initUserId() {
        if (TextUtils.isEmpty(CreditApplication.userId)) {
            userId = PreferenceUtils.getString(this, "LJ_USERID");
            CreditApplication.userId = userId;
        } else {
            userId = CreditApplication.userId;
        }
    }
    /**
     * 设置状态栏
     * 6.0以上：设置状态栏为白色背景黑色文字图标
     * 6.0以下：交由StatusBarUtil设置
     */
    private void initStatusBar() {
        // From API 23 the window can show a white status bar with dark icons; older versions hand
        // the colour to StatusBarUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        } else {
            StatusBarUtil.setColor(this, 0);
        }
    }

    /**
     * 初始化topbar控件
     */
    private void initTopBarView() {
        mTvTitle = findViewById(R.id.tv_title);
        // The back area simply forwards to onBackPressed, so subclasses that override it also
        // control the top-bar back.
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mRlFunction = findViewById(R.id.ll_function);
        mIvFunction = findViewById(R.id.iv_function);
        mTvFunction = findViewById(R.id.tv_function);
    }

    /**
     * 子类继承，返回布局的id
     *
     * @return
     */
    public abstract int getContentViewId();

    /**
     * 初始化控件
     */
    public void initView() {
    }

    /**
     * trying get intent data
     *
     * @param extras
     */
    public void getIntentData(Bundle extras) {
    }

    /**
     * trying get intent data
     *
     * @param intent
     */
    public void getIntentData(Intent intent) {

    }

    /**
     * 初始化topbar,子类继承
     */
    public void initTopBar() {
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

    @Override
    public void onErrorClick() {
    }


    /**
     * 显示错误信息
     */
    public void showErrorView() {
        mErrorView.showError();
    }

    /**
     * 设置topbar
     */
    public void setTopBarWithFeedBack(String title) {
        mTvTitle.setText(title);
        // Hides the text button but not the icon, whose tap opens HelpAndFeedBackActivity.
        mTvFunction.setVisibility(View.GONE);
        mIvFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goActivity(HelpAndFeedBackActivity.class);
            }
        });
    }
    /**
     * 设置topbar,只有返回
     */
    public void setTopBarWithBack(String title) {
        mTvTitle.setText(title);
        // INVISIBLE keeps the function area's space in the layout, unlike GONE, and also disables
        // both of its buttons.
        mRlFunction.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置topbar
     */
    public void setTopBarWithFunction(String title, String funcTitle, View.OnClickListener listener) {
        mTvTitle.setText(title);
        mTvFunction.setText(funcTitle);
        // Swaps the icon for the text button and gives the caller's listener to that text.
        mIvFunction.setVisibility(View.GONE);
        mTvFunction.setVisibility(View.VISIBLE);
        mTvFunction.setOnClickListener(listener);
    }
}
