/*
 * Shows the last guide page, which has two images and a register-or-login button. onCreateView
 * inflates the layout and binds the three views with ButterKnife. onActivityCreated then sizes the
 * images and button from the display width and sets the click listener. onDestroyView releases the
 * binding. A click on the button opens RegisterActivity and finishes the host activity.
 */
package cn.pelravex.credit.activity.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.activity.loginand.RegisterActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qsq.lj.utils.ScreenUtilsKt;

public class GuidecFragment extends Fragment implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This is set only on the unpatched path of onCreateView, and onDestroyView releases it.
     */
    private Unbinder unbinder;

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.btnRegAndLogin)
    TextView btnRegAndLogin;

    public GuidecFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,container,savedInstanceState},this,patchRedirect,false,193,new Class[]{LayoutInflater.class,ViewGroup.class,Bundle.class},View.class);
        if (result.isSupported){
            return (View) result.result;
        }else{
            View root = inflater.inflate(R.layout.activity_guidec_fragment, container, false);
            // Binding runs before the view is returned, so img1, img2 and btnRegAndLogin are set
            // when onActivityCreated uses them.
            unbinder = ButterKnife.bind(this, root);
            return root;
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState},this,patchRedirect,false,194,new Class[]{Bundle.class},Void.TYPE).isSupported){
            super.onActivityCreated(savedInstanceState);
            // The sizes depend on getActivity(), so they are set here, once the fragment is
            // attached to its activity.
            adjustLayoutSizes();
            btnRegAndLogin.setOnClickListener(this);

        }

    }

    /**
     * 控制当前界面图片和按钮的位置
     */
    private void adjustLayoutSizes() {
        if (!PatchProxy.proxy(new Object[0],this,patchRedirect,false,195,new Class[0],Void.TYPE).isSupported){
            // All sizes are fractions of the display width in pixels. For example, on a 1080 px
            // wide display the button is 360 px wide, img1 is 360 by 360 px, and img2 is 540 px
            // wide.
            Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            btnRegAndLogin.setWidth(display.getWidth() / 3);

            LinearLayout.LayoutParams linearlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Both images get a top margin of whatever dpToPx returns for 100 and the host
            // activity.
            linearlayoutParams.topMargin = ScreenUtilsKt.dpToPx(100, getActivity());
            linearlayoutParams.height = display.getWidth() / 3;
            linearlayoutParams.width = display.getWidth() / 3;
            img1.setLayoutParams(linearlayoutParams);

            LinearLayout.LayoutParams linearlayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearlayoutParams1.width = display.getWidth() / 2;
            linearlayoutParams1.topMargin = ScreenUtilsKt.dpToPx(100, getActivity());// px
            img2.setLayoutParams(linearlayoutParams1);

        }
    }


    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0],this,patchRedirect,false,196,new Class[0],Void.TYPE).isSupported){
            super.onDestroyView();
            // Releasing the binding here clears the view fields when the view hierarchy is
            // destroyed, while the fragment itself may live on.
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,197,new Class[]{View.class},Void.TYPE).isSupported){
            switch (v.getId()) {
                // Finishing the host activity after starting registration closes the guide, so
                // Back from registration does not return to it.
                case R.id.btnRegAndLogin:
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                    getActivity().finish();
                    break;
            }
        }
    }
}
