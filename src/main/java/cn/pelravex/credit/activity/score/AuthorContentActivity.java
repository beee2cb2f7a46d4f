/*
 * Shows the credit-authorization text for one agency and, once the user agrees, submits that
 * authorization to the server. The agency arrives as a parcel in the launching intent, and its
 * name is highlighted inside two sentences built from string resources. Pressing the agree button
 * sends the user id and the agency id, encrypted by getEncRSAStr, through a Retrofit/RxJava call.
 * A status of "10000" in the decrypted reply opens AuthorStatusActivity with the same agency. An
 * "AUTHORFINISH" broadcast closes the page from outside. Views are bound in setContentView and
 * released in onDestroy, along with the receiver and the pending request.
 */
package cn.pelravex.credit.activity.score;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import cn.pelravex.credit.base.BaseEntity;
import cn.pelravex.credit.base.HttpRequest;
import cn.pelravex.credit.entity.score.AgencyEntity;
import cn.pelravex.credit.utils2.Log;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.stat.StatService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AuthorContentActivity extends BaseActivity {
  /**
   * Hook read by each PatchProxy.proxy check in this class; when a patch claims a method, that
   * method's own body is skipped.
   */
  public static ChangeQuickRedirect patchRedirect;
  @BindView(R.id.authorContentTextView2) TextView authorContentTextView2;
  @BindView(R.id.view_topview) View viewTopview;
  @BindView(R.id.authorContentTextView1) TextView authorContentTextView1;
  @BindView(R.id.btnAgreeAuthorTextView) TextView btnAgreeAuthorTextView;
  @BindView(R.id.toolBar) Toolbar toolBar;
  @BindView(R.id.toolbarCenterTextView) TextView toolbarCenterTextView;
  @BindView(R.id.toolBarBackImgView) ImageView toolBarBackImgView;
  @BindView(R.id.toolbarBackTextView) TextView toolbarBackTextView;
  @BindView(R.id.toolBarBackLinear) LinearLayout toolBarBackLinear;
  @BindView(R.id.toolBarRightImgView) ImageView toolBarRightImgView;
  @BindView(R.id.toolbarRightTextView) TextView toolbarRightTextView;
  @BindView(R.id.toolBarWholeRel) RelativeLayout toolBarWholeRel;
  @BindView(R.id.toolBarButtonHirBar) TextView toolBarButtonHirBar;
  @BindView(R.id.toolbarLinear) RelativeLayout toolbarLinear;
  /**
   * Set by ButterKnife.bind in setContentView and released in onDestroy.
   */
  private Unbinder unbinder;
  /**
   * Read from the intent and passed on unchanged to AuthorStatusActivity after a successful
   * submission.
   */
  private AgencyEntity.DataBean agencyEntity;
  private String orgName;
  /**
   * The agency id sent in the request; it stays null when the intent action is not
   * "AuthSelToAuthorCon".
   */
  private String orgId;
  /**
   * Set in onSubscribe so onDestroy can cancel a request that is still in flight.
   */
  private Disposable authorizationDisposable;

  private String logTag = "AuthorContentActivity";

  /**
   * The receiver is registered first, so the page can already be closed by broadcast while it
   * renders the intent data.
   */
  @Override public void initData() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 802, new Class[0], Void.TYPE)
        .isSupported) {
      registerFinishReceiver();
      parseIntentData();
    }
  }

  /**
   * 注册页面关闭的广播
   */
  private void registerFinishReceiver() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 803, new Class[0], Void.TYPE)
        .isSupported) {
      IntentFilter filter = new IntentFilter();
      // Only this action finishes the page; onDestroy removes the registration.
      filter.addAction("AUTHORFINISH");
      registerReceiver(finishReceiver, filter);
    }
  }

  /**
   * Any action other than "AuthSelToAuthorCon", or a missing action, leaves both text views and
   * the agency fields untouched.
   */
  private void parseIntentData() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 804, new Class[0], Void.TYPE)
        .isSupported) {
      Intent intent = getIntent();
      String action = intent.getAction();
      if (action != null && !TextUtils.isEmpty(action)) {
        if (action.equals("AuthSelToAuthorCon")) {
          agencyEntity = intent.getParcelableExtra("autSeAgeEntdataBean");
          orgName = agencyEntity.getOrgName();
          orgId = agencyEntity.getOrgId();
          //控制机构名称的样式
          SpannableStringBuilder spannedstr1Str = new SpannableStringBuilder();
          // Each sentence is prefix resource + agency name + suffix resource, and the colour span
          // covers only the name.
          spannedstr1Str.append(getString(R.string.authorContentTextView1qstr)
              + orgName
              + getString(R.string.authorContentTextView1hstr));
          // The span starts at the prefix length and ends after prefix + name; with a prefix of 4
          // chars and the name "ABC" it covers indices 4 to 7, and EXCLUSIVE_EXCLUSIVE keeps text
          // inserted at either edge uncoloured.
          spannedstr1Str.setSpan(
              new ForegroundColorSpan(
                  getResources().getColor(R.color.authorcontenttextview1agencycolor)),
              getString(R.string.authorContentTextView1qstr).length(),
              (getString(R.string.authorContentTextView1qstr) + orgName).length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          authorContentTextView1.setText(spannedstr1Str);
          // The second sentence follows the same scheme with its own prefix and suffix, coloured
          // in the same colour.
          SpannableStringBuilder spannedstr2Str = new SpannableStringBuilder();
          spannedstr2Str.append(getString(R.string.authorContentTextView2qstr)
              + orgName
              + getString(R.string.authorContentTextView2hstr));
          spannedstr2Str.setSpan(
              new ForegroundColorSpan(
                  getResources().getColor(R.color.authorcontenttextview1agencycolor)),
              getString(R.string.authorContentTextView2qstr).length(),
              (getString(R.string.authorContentTextView2qstr) + orgName).length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          authorContentTextView2.setText(spannedstr2Str);
        }
      }
    }
  }

  @Override public void initTitle() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 805, new Class[0], Void.TYPE)
        .isSupported) {
      initToolBar();
    }
  }

  private void initToolBar() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 806, new Class[0], Void.TYPE)
        .isSupported) {
      // The toolbar gets a white background with the back arrow and label visible, and the centre
      // title comes from a string resource.
      toolBar.setBackgroundColor(Color.WHITE);
      toolBarBackImgView.setVisibility(View.VISIBLE);
      toolbarBackTextView.setVisibility(View.VISIBLE);
      toolbarCenterTextView.setText(getString(R.string.authorstr));
    }
  }

  /**
   * Left empty; all setup happens in setContentView, initTitle and initData.
   */
  @Override public void initView() {
  }

  @Override public void onResume() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 807, new Class[0], Void.TYPE)
        .isSupported) {
      super.onResume();
      // Paired with trackEndPage in onPause; both calls must pass the same page-name string so the
      // stats service can match the visit.
      StatService.trackBeginPage(this, "选择信用授权内容页");
    }
  }

  @Override public void onPause() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 808, new Class[0], Void.TYPE)
        .isSupported) {
      super.onPause();
      StatService.trackEndPage(this, "选择信用授权内容页");
    }
  }

  @Override public void setContentView() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 809, new Class[0], Void.TYPE)
        .isSupported) {
      // Binding has to follow inflation because ButterKnife looks the views up in the layout just
      // set.
      setContentView(R.layout.activity_author_content);
      unbinder = ButterKnife.bind(this);
    }
  }

  @Override public void onDestroy() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 810, new Class[0], Void.TYPE)
        .isSupported) {
      // Undoes what the other lifecycle methods set up: the receiver from initData, the request
      // from submitAuthorization and the bindings from setContentView.
      super.onDestroy();
      unregisterReceiver(finishReceiver);
      if (authorizationDisposable != null) {
        // Cancels the request so a late reply cannot dismiss progress or start
        // AuthorStatusActivity from a destroyed page.
        authorizationDisposable.dispose();
      }
      // Called last, so nothing after it in this method touches the bound views.
      unbinder.unbind();
    }
  }

  @OnClick({ R.id.btnAgreeAuthorTextView, R.id.toolBarBackLinear }) public void onViewClicked(
      View view) {
    if (!PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 811,
        new Class[] { View.class }, Void.TYPE).isSupported) {
      // Both bound buttons arrive here and are told apart by id; the agree button submits and the
      // back container closes the page.
      switch (view.getId()) {
        case R.id.btnAgreeAuthorTextView:
          submitAuthorization();
          break;
        case R.id.toolBarBackLinear:
          finish();
          break;
        default:
          break;
      }
    }
  }

  /**
   * 提交信用授权
   */
  private void submitAuthorization() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 812, new Class[0], Void.TYPE)
        .isSupported) {

      // The progress indicator is dismissed in handleResult or onError, whichever runs.
      showProgress(getString(R.string.lodingstr));
      // The request body is these two values encrypted by getEncRSAStr into one string.
      Map<String, Object> map = new HashMap<>();
      map.put("userId", userId);
      map.put("orgId", orgId);
      String postStr = getEncRSAStr(map);
      Log.error(logTag, "addAuthorization-->userId="+userId+"\nrsaStr="+postStr);

      // The call runs on an IO thread and its results are delivered on the main thread, where the
      // progress and activity calls below must run.
      HttpRequest.getRetrofit("https://credit.example/api/lingji/v1/")
          .create(ApiManager.class)
          .addAuthorization(postStr)
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<Object>() {
            // Stores the handle before any result arrives so onDestroy can dispose it.
            @Override public void onSubscribe(@NonNull Disposable disposition) {
              if (!PatchProxy.proxy(new Object[] { disposition }, this, patchRedirect, false, 814,
                  new Class[] { Disposable.class }, Void.TYPE).isSupported) {
                authorizationDisposable = disposition;
                Log.error(logTag, "d=" + disposition.toString());
              }
            }

            // The response body is treated as a String and handed to handleResult.
            @Override public void onNext(@NonNull Object value) {
              handleResult((String) value);
            }

            // Dismisses progress first; then an empty reply, a failed decryption or an unparsable
            // body ends the flow silently, without navigation or an error message.
            public void handleResult(@NonNull String value) {
              if (!PatchProxy.proxy(new Object[] { value }, this, patchRedirect, false, 815,
                  new Class[] { String.class }, Void.TYPE).isSupported) {
                dismissProgress();
                if (value != null) {
                  if (!TextUtils.isEmpty(value)) {

                    // The reply is decrypted with getDecStr before being parsed as JSON into
                    // BaseEntity.
                    String decStr = getDecStr(value);
                    Log.error(logTag, "addAuthorization-->Funds=" + value.toString()+"\nFunddecStr="+decStr);

                    if (decStr != null) {
                      BaseEntity baseEntity =
                          new Gson().fromJson(decStr, BaseEntity.class);
                      if (baseEntity != null) {
                        String status = baseEntity.getStatus();
                        // "10000" is the only status that moves on, to AuthorStatusActivity with
                        // action "AuthorConToAuthorSta" and the same agency parcel.
                        if (status.equals("10000")) {
                          Intent intent =
                              new Intent(AuthorContentActivity.this, AuthorStatusActivity.class);
                          intent.setAction("AuthorConToAuthorSta");
                          intent.putExtra("autSeAgeEntdataBean", agencyEntity);
                          startActivity(intent);
                        } else {
                          // Every other status is passed to the inherited handleResponse.
                          handleResponse(status);
                        }
                      }
                    }
                  }
                }
              }
            }

            // Network or stream errors dismiss progress and go to handleFailure2; handleResult is
            // not called.
            @Override public void onError(@NonNull Throwable e) {
              if (!PatchProxy.proxy(new Object[] { e }, this, patchRedirect, false, 816,
                  new Class[] { Throwable.class }, Void.TYPE).isSupported) {
                dismissProgress();
                handleFailure2(e);
                Log.error(logTag, "e=" + e.getMessage());
              }
            }

            // Only logs; progress was already dismissed in handleResult.
            @Override public void onComplete() {
              if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 817, new Class[0],
                  Void.TYPE).isSupported) {
                Log.error(logTag, "onComplete");
              }
            }
          });
    }
  }

  /**
   * Registered in initData and unregistered in onDestroy, it finishes the page when it receives an
   * "AUTHORFINISH" broadcast.
   */
  private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if (!PatchProxy.proxy(new Object[] { context, intent }, this, patchRedirect, false, 813,
          new Class[] { Context.class, Intent.class }, Void.TYPE).isSupported) {
        String action = intent.getAction();
        switch (action) {
          case "AUTHORFINISH":
            finish();
            break;
          default:
            break;
        }
      }
    }
  };
}
