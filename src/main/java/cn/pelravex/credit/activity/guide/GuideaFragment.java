/*
 * Shows the first guide page by inflating its layout into the pager's container. If a Robust patch
 * claims onCreateView, the patch returns the view instead.
 */
package cn.pelravex.credit.activity.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Describe:A simple {@link Fragment} subclass.
 */

public class GuideaFragment extends Fragment {
    public static ChangeQuickRedirect patchRedirect;

    public GuideaFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,container,savedInstanceState},this,patchRedirect,false,191,new Class[]{LayoutInflater.class,ViewGroup.class,Bundle.class},View.class);
        if (result.isSupported){
            return (View) result.result;
        }else{
            return inflater.inflate(R.layout.activity_guidea_fragment, container, false);
        }

    }


}
