/*
 * Decides where the app goes at launch, and shows a three-page swipeable guide the first time.
 * routeOnLaunch reads the IS_LAUNCHED flag from preferences. When the flag is unset it builds the
 * pager. When the flag is set it either goes straight to the index screen using the saved phone
 * number and user id, or sends the user to registration. The fragments list is shared by the page
 * indicator and the adapter. Each page change redraws the row of dots from that list.
 */
package cn.pelravex.credit.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.pelravex.credit.R;
import cn.pelravex.credit.activity.IndexActivity;
import cn.pelravex.credit.activity.loginand.RegisterActivity;
import cn.pelravex.credit.base.CreditApplication;
import cn.pelravex.credit.utils.PreferenceUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 引导界面
 * <p>
 * 多页面
 */

public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    ViewPager viewPager;//引导类，接收一个adapter,绑定一系列fragment
    LinearLayout pointContainer;
    /**
     * This is the same list instance that the adapter receives. Its size also sets the number of
     * indicator dots, so the two always agree.
     */
    private List<Fragment> fragments;

    /**
     * Both views are looked up before routing, because initPager and updatePageIndicator use
     * viewPager and pointContainer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState},this,patchRedirect,false,181,new Class[]{Bundle.class},Void.TYPE).isSupported){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_guide);

            viewPager = findViewById(R.id.guiViewPager);
            pointContainer = findViewById(R.id.layoutPoint);
            routeOnLaunch();
        }
    }

    /**
     * Pairs with trackEndPage in onPause, so that StatService records the time spent on the guide
     * page.
     */
    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0],this,patchRedirect,false,182,new Class[0],Void.TYPE).isSupported){
            super.onResume();
            StatService.trackBeginPage(this, "引导页");
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0],this,patchRedirect,false,183,new Class[0],Void.TYPE).isSupported){
            super.onPause();
            StatService.trackEndPage(this, "引导页");
        }
    }


    //首次启动显示引导页；否则判断手机号和用户id是否在preference中是否存在，存在则进行直接登录，不存在就带到登录注册页面
    private void routeOnLaunch() {
        if (!PatchProxy.proxy(new Object[0],this,patchRedirect,false,184,new Class[0],Void.TYPE).isSupported){
            //未保存时取默认值false，表示首次启动
            boolean isLaunched = PreferenceUtils.getBoolean(this, "IS_LAUNCHED", false);
            if (!isLaunched) {
                initPager();
            } else {
                // Spaces are removed from the phone number before the check, so a value made only
                // of spaces counts as empty. Both values must be non-empty for the direct login
                // path.
                String userPhone = PreferenceUtils.getString(this, "LJ_USERPHONE").replace(" ", "").trim();
                String userId = PreferenceUtils.getString(this, "LJ_USERID").trim();

                if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(userId)) {
                    // The user id is stored on the application before IndexActivity starts, so
                    // that it is available to the next screen.
                    CreditApplication.userId = userId;
                    startActivity(new Intent(this, IndexActivity.class));
                    // Finishing removes the guide from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                } else {
                    startActivity(new Intent(this, RegisterActivity.class));
                    finish();
                }

            }
        }
    }


    /**
     * The fragments must be added before updatePageIndicator runs, because the dot count comes
     * from fragments.size(). With an empty list no dots would be drawn.
     */
    private void initPager() {
        if (!PatchProxy.proxy(new Object[0],this,patchRedirect,false,185,new Class[0],Void.TYPE).isSupported){
            fragments = new ArrayList<>();
            addGuideFragments();//产生fragment组

            updatePageIndicator(0);
            FragmentManager fragmentManager = getSupportFragmentManager();
            GuidePagersAdapter adapter = new GuidePagersAdapter(fragmentManager, fragments);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(this);
        }
    }

    //添加引导页fragment
    private void addGuideFragments() {
        if (!PatchProxy.proxy(new Object[0],this,patchRedirect,false,186,new Class[0],Void.TYPE).isSupported){
            fragments.add(new GuideaFragment());
            fragments.add(new GuidebFragment());
            fragments.add(new GuidecFragment());
        }
    }


    //动态生成指示器
    private void updatePageIndicator(int lastPosition) {
        if (!PatchProxy.proxy(new Object[]{lastPosition},this,patchRedirect,false,187,new Class[]{int.class},Void.TYPE).isSupported){
            // The sizes are in pixels. With a 20 px dot and 10 px margins on each side, the dot
            // centres sit 40 px apart.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            layoutParams.rightMargin = 10;
            layoutParams.leftMargin = 10;
            for (int i = 0; i < fragments.size(); i++) {
                ImageView iv = new ImageView(this);
                iv.setLayoutParams(layoutParams);
                // With three fragments and position 0, the first dot gets the selected shape and
                // the other two get the unselected shape.
                if (lastPosition == i) {//确定要显示的点
                    iv.setImageResource(R.drawable.pointselectedshape);
                } else {
                    iv.setImageResource(R.drawable.pointnotselectedshape);
                }
                pointContainer.addView(iv);
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The dots are rebuilt rather than updated. For example, swiping to page 2 removes the three
     * dots and adds three new ones with the third one selected. Without removeAllViews the row
     * would grow by three dots on each swipe.
     */
    @Override
    public void onPageSelected(int position) {
        if (!PatchProxy.proxy(new Object[]{position},this,patchRedirect,false,188,new Class[]{int.class},Void.TYPE).isSupported){
            pointContainer.removeAllViews();//清除所有指示点
            updatePageIndicator(position);//按当前页重新生成指示点
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    //定义adapter，内部类，带fragment的
    public static class GuidePagersAdapter extends FragmentStatePagerAdapter {
        public static ChangeQuickRedirect patchRedirect;
        private List<Fragment> fragments;

        public GuidePagersAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position},this,patchRedirect,false,189,new Class[]{int.class},android.support.v4.app.Fragment.class);
            if (result.isSupported){
                return (android.support.v4.app.Fragment) result.result;
            }else{
                return fragments.get(position);
            }
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0],this,patchRedirect,false,190,new Class[0],Integer.TYPE);
            if (result.isSupported){
                return ((Integer) result.result).intValue();
            }else{
                return fragments.size();
            }
        }
    }
}
