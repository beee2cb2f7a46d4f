/*
 * Supplies one page per hint string to a ViewPager, each page a layout holding a TextView.
 * instantiateItem inflates and adds the page and returns the page view itself as its key.
 * isViewFromObject matches keys by identity, and destroyItem removes that same view, so all three
 * depend on the key being the view.
 */
package cn.pelravex.credit.adapter.me;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MagicHintPagerAdapter extends PagerAdapter{

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Kept by reference; getCount reads its size each time, so the pager sees added hints only
     * after it is told the data changed.
     */
    private List<String> hints;
    public MagicHintPagerAdapter(List<String> hints){
        this.hints = hints;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 951, new Class[0], int.class);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return hints.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The identity check works because instantiateItem returns the page view as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, patchRedirect, false, 952,
                new Class[]{ViewGroup.class, int.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // Inflated with attachToRoot false and added explicitly below, so the view joins the
        // container exactly once.
        View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.item_magic_hint,container,false);
        String hint = hints.get(position);
        TextView  tvHint = inflate.findViewById(R.id.tv_hint);
        tvHint.setText(hint);
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, patchRedirect, false, 953,
                new Class[]{ViewGroup.class, int.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // object is the view instantiateItem returned for this position, so the cast holds.
        container.removeView( (View) object );
    }
}
