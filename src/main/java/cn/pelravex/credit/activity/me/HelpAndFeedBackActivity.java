/*
 * Shows a help-and-feedback web page in a WebView and sends the user name, avatar URL and phone
 * stored in preferences as a POST body when it loads. initData calls loadUserInfo first, which
 * builds supportUrl and postData, and then initWebView, which posts them. The WebView client and
 * the chrome client share progressBar and toolBarButtonHirBar with the activity: the bar shows
 * while a page loads, and the toolbar item shows once loading finishes or fails. A page's file
 * picker goes through openFileChooser and is answered in onActivityResult. The Back key and the
 * toolbar back area step back through web history before closing the activity.
 */
package cn.pelravex.credit.activity.me;

import cn.pelravex.credit.base.ServerSetting;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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
import cn.pelravex.credit.utils.PreferenceUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.stat.StatService;

/**
 * Description :帮助与反馈
 */
public class HelpAndFeedBackActivity extends BaseActivity {
    /**
     * Redirect hook used by every method's PatchProxy check; whenever the proxy reports a call as
     * supported, the method returns at once (with the proxy's result when it has one) and skips
     * its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolBarWholeRel)
    RelativeLayout toolBarWholeRel;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    /**
     * Shown and hidden opposite to progressBar: hidden while a page loads, shown again when
     * progress reaches 100 or a load error arrives.
     */
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.view_topview)
    View viewTopview;
    /**
     * Single-Uri callback answered under fileChooserRequestCode (101) in onActivityResult, then
     * set to null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Held from onShowFileChooser until request 102 returns; set to null after it is answered, so
     * a later result is not delivered to it again.
     */
    private ValueCallback<Uri[]> uploadMessageArray;
    private int fileChooserRequestCode = 101;
    private String userName;
    private String avatarUrl;
    private String userPhone;
    private String supportUrl;
    private String postData;
    /**
     * ClipDrawable levels run from 0 to 10000, so onProgressChanged scales page progress (0–100)
     * by 100 before setting the level.
     */
    private ClipDrawable progressDrawable;//进度条图画
    private Unbinder unbinder;

    @Override
    public void setContentView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 447, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.activity_help_and_feed_back);
        // The Unbinder is kept so that onDestroy can clear the bound view fields.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // This runs after super.onDestroy. Bound fields become null here, which is why the WebView
        // callbacks check progressBar for null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 449, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        BarTextBlackColorUtils.applyDarkStatusBarText(this);
        // Uses the same page label as trackEndPage in onPause, so each begin/end pair refers to
        // one page.
        StatService.trackBeginPage(this,"帮助与反馈页");
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 450, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        StatService.trackEndPage(this,"帮助与反馈页");
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Colour fill clipped horizontally from the left, so the visible width of the bar follows
        // the level set in onProgressChanged.
        progressDrawable = new ClipDrawable(new ColorDrawable(getResources().getColor(R.color.hirbarcolor)), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(progressDrawable);
    }

    @Override
    public void initTitle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        toolBar.setBackgroundColor(Color.WHITE);
        toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
        toolbarCenterTextView.setText(getString(R.string.helpandfeedbackstr));
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Order matters: initWebView reads supportUrl and postData, and postData.getBytes() would
        // throw if loadUserInfo had not run first.
        loadUserInfo();  //数据初始化
        initWebView(); //加载网页
    }

    private void loadUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The stored strings go straight into formValue. If one came back null, replace would
        // throw there.
        userName = PreferenceUtils.getString(this, "LJ_USERNAME");
        String userIconString = PreferenceUtils.getString(this, "LJ_AVATAR");
        // The avatar path is appended to the image query without encoding, and only then passed
        // through ServerSetting.url.
        avatarUrl = ServerSetting.url("https://app.example/api/getImage.htm?path=" + userIconString);
        userPhone = PreferenceUtils.getString(this, "LJ_USERPHONE");
        supportUrl = "https://support.qq.com/product/YOUR_PRODUCT_ID";
        // Form body of three key=value pairs joined by '&'. In each value '%', '&' and '+' are
        // percent-encoded, so that they stay part of it.
        postData = "nickname=" + formValue(userName) + "&avatar=" + formValue(avatarUrl) + "&openid=" + formValue(userPhone);
    }

    /**
     * '%' is escaped first so that the '%' added by later escapes is not escaped again. For
     * example, "a&b+c%" becomes "a%26b%2Bc%25". Other characters, including '=' and spaces, pass
     * through unchanged.
     */
    private static String formValue(String value) {
        return value.replace("%", "%25").replace("&", "%26").replace("+", "%2B");
    }


    private void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The toolbar item stays hidden until the first page reaches 100 or fails.
        toolBarButtonHirBar.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        wvContent.getSettings().setJavaScriptEnabled(true);//支持JS
        wvContent.getSettings().setDomStorageEnabled(true);//支持本地存储
        wvContent.setBackgroundColor(2);
        wvContent.getBackground().setAlpha(0);//设置背景为透明
        wvContent.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (PatchProxy.proxy(new Object[]{view, request, error}, this, patchRedirect, false, 452, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onReceivedError(view, request, error);
                // The null check covers callbacks that arrive after unbind has cleared
                // progressBar; toolBarButtonHirBar is cleared in the same unbind.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    toolBarButtonHirBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, patchRedirect, false, 453, new Class[]{WebView.class, String.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                // Loads every navigation in this same WebView and returns true, so the link is not
                // handed to another app.
                view.loadUrl(url);
                return true;
            }
        });

        // getBytes() uses the platform default charset, so non-ASCII names are sent in that
        // encoding.
        wvContent.postUrl(supportUrl, postData.getBytes());   // 传入用户信息
        wvContent.setWebChromeClient(new WebChromeClient() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(newProgress)}, this, patchRedirect, false, 454, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                //进度改变时的处理准备放到这里
                if (progressBar != null) {
                    // At 100 the page is done: the bar is hidden and the toolbar item is shown.
                    // Below 100 the bar is shown again if an earlier page hid it, for example
                    // after a link is followed.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                        toolBarButtonHirBar.setVisibility(View.VISIBLE);
                    } else {
                        if (android.view.View.GONE == progressBar.getVisibility()) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        // Progress 45 becomes level 4500 of 10000, which clips the fill to 45% of
                        // the width.
                        progressDrawable.setLevel(newProgress * 100);
                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url, message, result}, this, patchRedirect, false, 455, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                // Shows the page's message in a dialog that can only be closed with its button.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("提示").setMessage(message).setPositiveButton("确定", null);

                builder.setCancelable(false);
                builder.setIcon(R.mipmap.appicon);
                builder.create().show();

                // confirm() runs right after show(), so the page's script carries on without
                // waiting for the button. Returning true marks the alert as handled here.
                result.confirm();
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView, filePathCallback, fileChooserParams}, this, patchRedirect, false, 459, new Class[]{WebView.class, ValueCallback.class, FileChooserParams.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                // Returning true tells the WebView the callback is kept; it is answered later in
                // onActivityResult.
                HelpAndFeedBackActivity.this.openFileChooser(filePathCallback);
                return true;
            }
        });


    }

    private void openFileChooser(ValueCallback<Uri[]> uploadMsg) {
        if (PatchProxy.proxy(new Object[]{uploadMsg}, this, patchRedirect, false, 444, new Class[]{ValueCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored for onActivityResult, which finds it by request code 102.
        uploadMessageArray = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");

        // Code 102 routes the result to the array callback; fileChooserRequestCode (101) serves
        // the single-Uri one.
        startActivityForResult(chooserIntent, 102);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, patchRedirect, false, 445, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // With history, Back goes back only when the current index is above 0, and the key is
        // consumed. Without history, Back finishes the activity and still passes the key on to
        // super. Other keys go straight to super.
        if (wvContent.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            WebBackForwardList mwebBackForwardList = wvContent.copyBackForwardList();
            if (mwebBackForwardList.getCurrentIndex() > 0) {
                wvContent.goBack(); //后退
                return true;
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    //回调处理 适配多版本
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, 446, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A cancelled pick, or one with no intent, gives null on the single-Uri path and an empty
        // array on the array path. Each callback is then set to null so it is answered once.
        if (requestCode == fileChooserRequestCode) {
            if (null == uploadMessage) return;
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        } else if (requestCode == 102) {
            if (null == uploadMessageArray) return;
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            if (result != null) {
                uploadMessageArray.onReceiveValue(new Uri[]{result});
            } else {
                uploadMessageArray.onReceiveValue(new Uri[]{});
            }
            uploadMessageArray = null;
        }

    }


    @OnClick({R.id.toolBarBackLinear})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 451, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike onKeyDown, this goes back whenever canGoBack is true and does not check the
        // history index.
        switch (view.getId()) {
            case R.id.toolBarBackLinear:
                if (wvContent.canGoBack()) {
                    wvContent.goBack(); //后退
                } else {
                    finish();
                }
                break;
        }
    }


}
