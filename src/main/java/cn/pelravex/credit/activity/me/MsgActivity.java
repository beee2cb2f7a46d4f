/*
 * Shows the current user's messages in a RecyclerView inside a TwinklingRefreshLayout, under a
 * white toolbar whose back area closes the screen. setContentView binds the views and broadcasts
 * RED_POINT_DISMISS, and initView builds the list, the adapter and the refresh callbacks. initData
 * and the delayed refresh callback both fill the shared msgList through loadMessages. loadMessages
 * uses msgList and msgAdapter from initView, so it must not run before initView. onResume and
 * onPause bracket page statistics under the same page name.
 */
package cn.pelravex.credit.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.adapter.me.MsgAdapter;
import cn.pelravex.credit.app.message.MsgEntity;
import cn.pelravex.credit.app.message.MsgUtils;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.ButtonLoadingView;
import com.lcodecore.tkrefreshlayout.footer.NoMoreDataView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */
public class MsgActivity extends BaseActivity {
/**
 * Static hook passed to each PatchProxy.proxy call in this class.
 */
public static ChangeQuickRedirect changeQuickRedirect;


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
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.msgRecyclerView)
    RecyclerView msgRecyclerView;
    @BindView(R.id.msgTwink)
    TwinklingRefreshLayout msgTwinkRefresh;
    /**
     * Not a bound view: initView creates it and installs it as the refresh header.
     */
    SinaRefreshView sinaRefreshView;
    @BindView(R.id.view_topview)
    View viewTopview;

    /**
     * Backing list handed to msgAdapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same instance.
     */
    private List<MsgEntity> msgList;
    private MsgAdapter msgAdapter;
    /**
     * Both footers are built once in initView and passed to msgTwinkRefresh again on each refresh
     * or load-more.
     */
    private ButtonLoadingView loadingFooter;
    private NoMoreDataView noMoreFooter;

    /**
     * Fills the list by calling loadMessages, which depends on the list and adapter made in
     * initView.
     */
    @Override
    public void initData() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect, false, 518, new Class[0], Void.TYPE).isSupported){
            return;
        }
        loadMessages();
    }

    /**
     * Uses views bound in setContentView; the back image and text are shown and
     * toolBarButtonHirBar is removed from layout.
     */
    @Override
    public void initTitle() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect, false, 519, new Class[0], Void.TYPE).isSupported){
            return;
        }
        // 更改toolBar背景色
        toolBar.setBackgroundColor(Color.WHITE);
        toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
        toolBarButtonHirBar.setVisibility(View.GONE);
        toolbarCenterTextView.setText(getString(R.string.msgstr));
    }
    

    /**
     * The page name given to trackBeginPage must match the one passed to trackEndPage in onPause
     * for the statistics to pair up.
     */
    @Override
    public void onResume() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 520, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.onResume();
        BarTextBlackColorUtils.applyDarkStatusBarText(this); //设置顶部状态栏为黑色
        StatService.trackBeginPage(this, "消息页"); //腾讯统计sdk
    }

    @Override
    public void onPause() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect, false, 521, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.onPause();
        StatService.trackEndPage(this, "消息页");
    }

    /**
     * Creates the list and the adapter that loadMessages needs, so this must run before any call
     * to loadMessages.
     */
    @Override
    public void initView() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect, false, 522, new Class[0], Void.TYPE).isSupported){
            return;
        }
        sinaRefreshView = new SinaRefreshView(this);
        loadingFooter = new ButtonLoadingView(this);
        noMoreFooter = new NoMoreDataView(this);

        msgTwinkRefresh.setHeaderView(sinaRefreshView);
        msgTwinkRefresh.a(false, true, null, null);
        // Pull-to-refresh starts disabled, although the header view set above stays installed.
        msgTwinkRefresh.setEnableRefresh(false);

        msgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is created before the adapter because the adapter is handed this same instance.
        msgList = new ArrayList<>();
        msgAdapter = new MsgAdapter(this, msgList);
        msgRecyclerView.setAdapter(msgAdapter);

        msgTwinkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if(PatchProxy.proxy(new Object[]{refreshLayout},this,changeQuickRedirect, false, 526, new Class[]{TwinklingRefreshLayout.class}, Void.TYPE).isSupported){
                    return;
                }
                super.onRefresh(refreshLayout);
                // new Handler() uses the looper of the thread that calls onRefresh; after 2000 ms
                // the list is reloaded and the refresh indicator closed.
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect, false, 528, new Class[0], Void.TYPE).isSupported){
                            return;
                        }
                        msgList.clear();
                        // Installs the loading and no-more footers before reloading.
                        msgTwinkRefresh.a(true, true, loadingFooter, noMoreFooter);
                        loadMessages();
                        // Called after loadMessages so the indicator closes once the new data has
                        // reached the adapter.
                        msgTwinkRefresh.finishRefreshing();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if(PatchProxy.proxy(new Object[]{refreshLayout},this,changeQuickRedirect, false, 527, new Class[]{TwinklingRefreshLayout.class}, Void.TYPE).isSupported){
                    return;
                }
                super.onLoadMore(refreshLayout);
                // No data is loaded here: after 2000 ms the load-more state is ended and the
                // footers are set again.
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect, false, 529, new Class[0], Void.TYPE).isSupported){
                            return;
                        }
                        msgTwinkRefresh.finishLoadmore();
                        msgTwinkRefresh.a(true, false, loadingFooter, noMoreFooter);
                    }
                }, 2000);

            }
        });
    }

    /**
     * Replaces the list contents rather than appending: with 5 old items and 3 returned by
     * MsgUtils, msgList ends with exactly those 3, and the adapter redraws them all.
     */
    private void loadMessages() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect, false, 523, new Class[0], Void.TYPE).isSupported){
            return;
        }

        // Messages come from MsgUtils for the id returned by getUserId_2().
        List<MsgEntity> messages = MsgUtils.loadMessages(this, getUserId_2());
        msgList.clear();
        msgList.addAll(messages);
        msgAdapter.notifyDataSetChanged();
    }

    @Override
    public void setContentView() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect, false, 524, new Class[0], Void.TYPE).isSupported){
            return;
        }
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        sendBroadcast(new Intent("RED_POINT_DISMISS"));
    }

    /**
     * Only toolBarBackLinear is registered, so the switch finishes the activity for that id and
     * ignores any other.
     */
    @OnClick({R.id.toolBarBackLinear})
    public void onViewClicked(View view) {
        if(PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect, false, 525, new Class[]{View.class}, Void.TYPE).isSupported){
            return;
        }
        switch (view.getId()) {
            case R.id.toolBarBackLinear:
                finish();
                break;
            default:
                break;
        }
    }
}
