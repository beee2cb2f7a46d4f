/*
 * Fills a ListView with certification items, one row per entry. Each row shows the item's title
 * and a status text whose wording and color depend on whether the item is verified. Recycled row
 * views carry their looked-up children in a static holder kept in the view's tag. The divider bar
 * is hidden only on the final row.
 */
package cn.pelravex.credit.adapter.management;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelravex.credit.R;
import cn.pelravex.credit.entity.management.XYGLItemEntity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/*
    信用管理-认证项目 适配器
 */
public class XYGLCertificateItemAdapter extends BaseAdapter {


    /**
     * Static Robust hook; getCount, getItem and getView return the proxy result when it is
     * supported, and getItemId does not check it.
     */
    public static ChangeQuickRedirect quickRedirect;
    private List<XYGLItemEntity> items;
    private Context context;
    private LayoutInflater inflater;

    public XYGLCertificateItemAdapter(Context context, List<XYGLItemEntity> items) {
        this.context = context;
        // The caller's list is used directly, so changes to it appear after the adapter is
        // notified.
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 934, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, quickRedirect, false, 935, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and are not stable across edits to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, quickRedirect, false, 936, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        XYGLCertificateItemHolder holder;
        // A null convertView means no row can be reused, so the layout is inflated and its five
        // children are looked up once.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.xyglcertificateitem_layout, parent, false);
            holder = new XYGLCertificateItemHolder();
            holder.verifiedStrView = convertView.findViewById(R.id.verifiedStrTextView);
            holder.pleaseCertificateStrView = convertView.findViewById(R.id.pleaseCertificateStrTextView);
            holder.arrowImg = convertView.findViewById(R.id.certificateArrorImg);
            holder.certificateLayout = convertView.findViewById(R.id.certificateLinearLayout);
            holder.buttonBar = convertView.findViewById(R.id.certificateButtonBar);
            convertView.setTag(holder);
        } else {
            holder = (XYGLCertificateItemHolder) convertView.getTag();
        }
        // The last row hides buttonBar; every other row shows it again.
        if ((items.size() - 1) == position) {
            // With four items only position 3 reaches this branch. A single-item list hides the
            // bar on its only row, and the VISIBLE branch is needed because a recycled last row
            // would otherwise stay hidden.
            holder.buttonBar.setVisibility(View.GONE);
        } else {
            holder.buttonBar.setVisibility(View.VISIBLE);
        }
        XYGLItemEntity item = items.get(position);
        holder.verifiedStrView.setText(item.getTitle());
        // The text and color are both set in each branch, because a recycled row may carry the
        // opposite state from the item it last showed.
        if (item.isVerified()) {
            holder.pleaseCertificateStrView.setText(context.getString(R.string.yrzstr));
            holder.pleaseCertificateStrView.setTextColor(context.getResources().getColor(R.color.pleasecertificatestrgraycolor));
        } else {
            holder.pleaseCertificateStrView.setText(context.getString(R.string.pleasecertificatestr));
            holder.pleaseCertificateStrView.setTextColor(context.getResources().getColor(R.color.pleasecertificatestrbluecolor));

        }

        return convertView;
    }

    /**
     * Static, so a holder does not keep a reference to the adapter; its fields are filled once
     * when the row is inflated.
     */
    static class XYGLCertificateItemHolder {
        TextView verifiedStrView;
        TextView pleaseCertificateStrView;
        LinearLayout certificateLayout;
        ImageView arrowImg;
        TextView buttonBar;
    }
}
