/*
 * Lets the user pick an organisation to authorise. On start it sends the encoded user id to the
 * queryOrg endpoint, decodes the JSON reply into AgencyEntity rows and lists them in a
 * RecyclerView. Tapping a row opens a confirmation dialog unless the row's orgStatus is "1", and
 * confirming starts AuthorContentActivity with that row. The list and adapter built in initView
 * are shared with the network callback, which refills the list in place. A broadcast with action
 * "AUTHORFINISH0" closes the screen, and page tracking runs from onResume to onPause.
 */
package cn.pelravex.credit.activity.score;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.adapter.score.AuthorSelectAgencyAdapter;
import cn.pelravex.credit.base.ApiManager;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.base.HttpRequest;
import cn.pelravex.credit.entity.score.AgencyEntity;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils.dialog.BaseDialog;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthSelectAgencyActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Hot-patch hook for the activity's own methods; while it is null, each PatchProxy.proxy check
   * there lets the method body run.
   */
  public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.toolBarWholeRel)
    RelativeLayout toolBarWholeRel;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.view_topview)
    View viewTopview;
    @BindView(R.id.authSelectAgencyRec)
    RecyclerView authSelectAgencyRec;
    @BindView(R.id.authSelectAgencyTitleLinear)
    LinearLayout authSelectAgencyTitleLinear;
    /**
     * Created in setupRecyclerView around agencyList; the network callback changes agencyList and
     * then notifies this adapter.
     */
    private AuthorSelectAgencyAdapter adapter;
    /**
     * One list instance for the whole screen: the adapter holds this reference, so results are
     * copied in with clear and addAll rather than by assigning a new list.
     */
    private List<AgencyEntity.DataBean> agencyList;
    private String tag = "AuthSelectAgen";
    /**
     * The most recently shown confirmation dialog, shared by the cancel branch of onClick and the
     * confirm listener so that either can dismiss it.
     */
    private BaseDialog dialog;

    /**
     * 用于接收finish()广播消息
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
     public static ChangeQuickRedirect patchRedirect;
        @Override
        public void onReceive(Context context, Intent intent) {
          if (!PatchProxy.proxy(new Object[]{context, intent}, this, patchRedirect, false, 794, new Class[]{Context.class, Intent.class}, void.class).isSupported) {
            String action = intent.getAction();
            // The filter built in registerFinishReceiver admits only AUTHORFINISH0, so this is the
            // single case, and receiving it closes the screen.
            switch (action) {
              case "AUTHORFINISH0":
                finish();
                break;

            }
          }
        }
    };

    @Override
    public void initData(){
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 779, new Class[0], void.class).isSupported) {
        registerFinishReceiver();
        // The request started here writes into agencyList and adapter, so setupRecyclerView must
        // already have created them when the reply arrives.
        loadAgencies();
      }
    }

    /**
     * 注册广播
     */
    private void registerFinishReceiver(){
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 780, new Class[0], void.class).isSupported) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("AUTHORFINISH0");
        // Paired with unregisterReceiver in onDestroy; a receiver left registered after
        // destruction would keep this activity reachable.
        registerReceiver(finishReceiver, filter);
      }
    }
    /**
     * 广播解绑
     */

    @Override
    public void onDestroy() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 781, new Class[0], void.class).isSupported) {
        super.onDestroy();
        // Assumes initData ran; unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        unregisterReceiver(finishReceiver);
      }
    }

    private void loadAgencies(){
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 782, new Class[0], void.class).isSupported) {
        requestAgencyList();
      }
    }

    private void requestAgencyList() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 783, new Class[0], void.class).isSupported) {
        // userId is inherited; the map is encoded into one string by getEncRSAStr before sending,
        // and the reply is decoded by getDecStr in the callback.
        Map<String, String> queryOrgMap = new HashMap<>();
        queryOrgMap.put("userId", userId);

        String queryOrgStr = getEncRSAStr(queryOrgMap);
        Log.error(tag, "\nqueryOrgMap=" + queryOrgMap.toString());

        // The request runs on the IO scheduler and its callbacks on the main thread, which lets
        // handleQueryResult update the adapter directly.
        HttpRequest.getRetrofit("https://credit-api.example/credit/api/v1/").create(ApiManager.class)
                .queryOrg(queryOrgStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                     public static ChangeQuickRedirect patchRedirect;
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                      if (!PatchProxy.proxy(new Object[]{d}, this, patchRedirect, false, 795, new Class[]{Disposable.class}, void.class).isSupported) {
                        Log.error(tag, "d=" + d.toString());
                      }
                    }

                    @Override
                    public void onNext(@NonNull String encStr) {
                      // onNext has no patch guard of its own; the check happens inside
                      // handleQueryResult.
                      handleQueryResult(encStr);
                    }

                    public void handleQueryResult(@NonNull String encStr) {
                      if (!PatchProxy.proxy(new Object[]{encStr}, this, patchRedirect, false, 796, new Class[]{String.class}, void.class).isSupported) {
                        // A null or empty reply is ignored, and the list keeps the rows it already
                        // shows.
                        if (encStr != null && !TextUtils.isEmpty(encStr)) {
                          String decStr = getDecStr(encStr);
                          Log.error(tag, "queryOrg-->decStr=" + decStr);
                          if (decStr != null) {
                            Gson gson = new Gson();
                            AgencyEntity agencyEntity = gson.fromJson(decStr, AgencyEntity.class);
                            if (agencyEntity != null) {
                              List<AgencyEntity.DataBean> data = agencyEntity.getData();
                              int size = data.size();
                              // Only a non-empty result replaces the rows. For example, three
                              // DataBeans clear the old rows, add those three and redraw, while an
                              // empty data list leaves the previous rows on screen.
                              if (size > 0) {
                                agencyList.clear();
                                agencyList.addAll(data);
                                adapter.notifyDataSetChanged();
                              }

                            }
                          }
                        }
                      }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                      if (!PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 797, new Class[]{Throwable.class}, void.class).isSupported) {
                        // Failure handling is delegated to the inherited handleFailure2, and the
                        // list is left as it was.
                        handleFailure2(e);
                        Log.error(tag, "e=" + e.getMessage());
                      }
                    }

                    @Override
                    public void onComplete() {
                      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 798, new Class[0], void.class).isSupported) {
                        Log.error(tag, "onComplete");
                      }
                    }
                });
      }
    }


    @Override
    public void initTitle(){
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 784, new Class[0], void.class).isSupported) {
        setupToolBar();
      }
    }

    private void setupToolBar(){
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 785, new Class[0], void.class).isSupported) {
        // The white toolbar background is why onResume switches the status bar text to dark.
        toolBar.setBackgroundColor(Color.WHITE);
        toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
        toolbarCenterTextView.setText(getString(R.string.authorstr));
      }
    }

    @Override
    public void initView(){
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 786, new Class[0], void.class).isSupported) {
        setupRecyclerView();
      }
    }

    private void setupRecyclerView(){
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 787, new Class[0], void.class).isSupported) {
        agencyList = new ArrayList<>();
        // The adapter gets the same agencyList reference, and the activity becomes its click
        // listener, so row taps arrive in onClick below.
        authSelectAgencyRec.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AuthorSelectAgencyAdapter(this, agencyList);
        authSelectAgencyRec.setAdapter(adapter);
        adapter.setClickListener(this);
      }
    }

    @Override
    public void onResume(){
      if (!PatchProxy.proxy(new Object[0], this, AuthSelectAgencyActivity.patchRedirect, false, 788, new Class[0], void.class).isSupported) {
        super.onResume();
        BarTextBlackColorUtils.applyDarkStatusBarText(this);
        // This page name must match the one in onPause so StatService pairs the begin and end into
        // one page visit.
        StatService.trackBeginPage(this, "选择信用授权页");
      }
    }

     @Override
     public void onPause(){
       if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 789, new Class[0], void.class).isSupported) {
         super.onPause();
         StatService.trackEndPage(this, "选择信用授权页");
       }
     }

    @Override
    public void setContentView(){
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 790, new Class[0], void.class).isSupported) {
        // ButterKnife.bind must follow setContentView, because it looks up every @BindView id in
        // the inflated layout and throws for any that is missing.
        setContentView(R.layout.activity_auth_select_agency);
        ButterKnife.bind(this);
      }
    }


    @OnClick(R.id.toolBarBackLinear)
    public void onViewClicked(View view){
      if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 791, new Class[]{View.class}, void.class).isSupported) {
        // Only toolBarBackLinear is wired to this method through @OnClick, so the switch has one
        // case.
        switch (view.getId()) {
          case R.id.toolBarBackLinear:
            finish();
            break;
        }

      }
    }

    @Override
    public void onClick(View view){
      if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 792, new Class[]{View.class}, void.class).isSupported) {
        switch (view.getId()) {
          case R.id.authorSelectAgencyLinear:
            // Expects the row view's tag to hold an Integer index into agencyList, which the cast
            // unboxes.
            int position = (int) view.getTag();
            showAgencyDialog(position);
            break;
          // showAgencyDialog routes the dialog's cancel text here, and this case only dismisses
          // the current dialog.
          case R.id.cacelText:
            if (dialog != null) {
              dialog.dismiss();
            }
            break;
        }
      }
    }

    private void showAgencyDialog(int position){
      if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 793, new Class[]{int.class}, void.class).isSupported) {
        AgencyEntity.DataBean dataBean = agencyList.get(position);
        if (dataBean != null) {
          String dataBeanOrgStaus = dataBean.getOrgStatus();
          // orgStaus=1禁止点击
          boolean dataBeanIsNameFlag = dataBeanOrgStaus.equals("1");
          // When the status is "1" the tap does nothing at all; every other value opens the
          // confirmation dialog.
          if (!dataBeanIsNameFlag) {
            // Each tap builds a new dialog and overwrites the dialog field, so cancel and confirm
            // act on the one just shown.
            dialog = new BaseDialog.Builder(AuthSelectAgencyActivity.this)
                    .setLayoutId(R.layout.base_dialog)
                    .setCancelable(true)
                    .setScaleAnimation()
                    .show();

            TextView tishiText = (TextView) dialog.getView(R.id.tishiText);
            TextView contentText = (TextView) dialog.getView(R.id.contentText);
            String orgName = dataBean.getOrgName();
            // The message is the prefix resource, the organisation name and the suffix resource
            // joined with no added separators, for example prefix + "OrgA" + suffix.
            contentText.setText(getString(R.string.selectagencyqstr) +
                    orgName + getString(R.string.selectagencyhstr));

            TextView cacelText = (TextView) dialog.getView(R.id.cacelText);
            cacelText.setOnClickListener(this);
            TextView confirmText = (TextView) dialog.getView(R.id.confirmText);
            // Confirm closes the dialog first and then opens AuthorContentActivity, and this
            // screen stays underneath until back or the AUTHORFINISH0 broadcast closes it.
            confirmText.setOnClickListener(new View.OnClickListener() {
              public static ChangeQuickRedirect patchRedirect;

              @Override
              public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 799, new Class[]{View.class}, void.class).isSupported) {
                  if (dialog != null) {
                    dialog.dismiss();
                  }

                  if (dataBean != null) {
                    Intent intent = new Intent(AuthSelectAgencyActivity.this, AuthorContentActivity.class);
                    // putExtra with an object requires DataBean to be Serializable or Parcelable,
                    // and the action and extra key strings must match what the receiving screen
                    // reads.
                    intent.setAction("AuthSelToAuthorCon");
                    intent.putExtra("autSeAgeEntdataBean", dataBean);
                    startActivity(intent);
                  }

                }
              }
            });
          }
        }
      }
    }
}
