/*
 * Shows a web page in a WebView, with its toolbar title and address taken from the launching
 * Intent only when the action is one of two fixed strings. initData reads the Intent before
 * setupWebView posts to the address, so title and wbUrl are filled in by the time the request is
 * made. The chrome client drives the left-clipped drawable built in initView, which must exist
 * before the first progress callback. The toolbar back area and the hardware back key share one
 * rule: step back through WebView history, and close the activity only when there is no history
 * left.
 */
package cn.pelravex.credit.activity.loginand;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils2.Log;

import com.tencent.stat.StatService;

public class PolicyActivity extends BaseActivity {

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
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.view_topview)
    View viewTopview;
    @BindView(R.id.toolBarWholeRel)
    RelativeLayout toolBarWholeRel;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    /**
     * Both start empty and are overwritten only for the two accepted actions; getStringExtra
     * returns null when the extra is absent, so either can end up null.
     */
    private String title="";
    private String wbUrl="";
    /**
     * Reveals a fraction of its color according to its level, from 0 (hidden) to 10000 (full
     * width).
     */
    private ClipDrawable progressDrawable;
    private String logTag="PolicyActivity";
    private Unbinder unbinder;

    @Override
    public void initData() {
        loadIntentData();
        setupWebView();
    }

    /**
     * Fills title and wbUrl from the Intent and shows the title; with a null or empty action
     * nothing is read and the toolbar title is left unset.
     */
    private void loadIntentData() {
        Intent intent=getIntent();
        final String action=intent.getAction();
        if (action!=null){
            if (TextUtils.isEmpty(action)){
                return;
            }
            // Any other non-empty action skips the extras but still logs and sets the toolbar
            // title to the initial empty value.
            if (action.equals("SetToPolicy") || action.equals("XYKGLToPolicy")){
                title=intent.getStringExtra("title");
                wbUrl=intent.getStringExtra("wbUrl");
            }
            Log.error(logTag,"title="+title+",wburl="+wbUrl);
            toolbarCenterTextView.setText(title);
        }

    }

    private void setupWebView() {
        // Hidden until loading ends, when the progress or error callback shows it again.
        toolBarButtonHirBar.setVisibility(View.GONE);
        //进度条显示
        progressBar.setVisibility(View.VISIBLE);
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setDomStorageEnabled(true);
        // The page is requested with POST rather than GET.
        wvContent.postUrl(wbUrl,null);
        wvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress){
                // Views are nulled by unbind in onDestroy, so a callback arriving after that must
                // not touch them.
                if (progressBar==null)
                    return;
                // At 100 the bar is hidden and the toolbar button shown; any lower value re-shows
                // the bar if a previous load hid it.
                if (newProgress==100){
                    progressBar.setVisibility(View.GONE);
                    toolBarButtonHirBar.setVisibility(View.VISIBLE);
                }else {
                    if (View.GONE==progressBar.getVisibility()){
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    // Maps the 0–100 progress to the 0–10000 level range, e.g. 45 becomes 4500 and
                    // fills 45% of the bar.
                    progressDrawable.setLevel(newProgress*100);
                }
            }
        });
        wvContent.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (progressBar==null)
                    return;
                // A failed load ends the same way as a finished one, so the bar does not stay
                // visible.
                progressBar.setVisibility(View.GONE);
                toolBarButtonHirBar.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        BarTextBlackColorUtils.setStatusBarAlpha(this);
        // Begin and end tracking use the same page name in onResume and onPause so each visit is
        // paired.
        StatService.trackBeginPage(this,"协议页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(this,"协议页");
    }

    @Override
    public void initTitle() {
        //设置ToolBar背景
        toolBar.setBackgroundColor(Color.WHITE);
        toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        // Clipped from the left edge, so the colored part grows rightward as the level rises.
        progressDrawable=new ClipDrawable(
                new ColorDrawable(getResources().getColor(R.color.hirbarcolor)),
                Gravity.LEFT,ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(progressDrawable);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_policy);
        // Binding must follow setContentView so the views exist; the Unbinder is kept for
        // onDestroy.
        unbinder=ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, which is why the WebView callbacks check progressBar for
        // null.
        unbinder.unbind();
    }

    @OnClick(R.id.toolBarBackLinear)
    public void onViewClicked() {
        // Going back inside the WebView takes precedence over leaving the screen.
        if (wvContent.canGoBack()) {
            wvContent.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Applies the same back rule as the toolbar back area.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (wvContent.canGoBack())
                wvContent.goBack();
            else
                finish();
        }
        return false;
    }
}
