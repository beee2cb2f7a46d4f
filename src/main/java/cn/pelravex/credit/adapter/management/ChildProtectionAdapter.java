/*
 * Supplies rows for a ListView of child credit-protection records. Each row shows a name, age,
 * status text and update time, and the status also drives a text color and an icon. getView reuses
 * recycled rows through a tagged ViewHolder. It maps the integer creditStatus to a label with
 * getStatusText. It sets both the highlighted and the normal styling explicitly, so reused rows
 * never keep a previous row's look.
 */
package cn.pelravex.credit.adapter.management;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelravex.credit.R;
import cn.pelravex.credit.entity.management.CreditProtectionQueryEntity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ChildProtectionAdapter extends BaseAdapter {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The caller's list is kept by reference, not copied, so its size and contents are read fresh
     * on every getCount and getView.
     */
    private List<CreditProtectionQueryEntity> entities;

    public ChildProtectionAdapter(List<CreditProtectionQueryEntity> entities) {
        this.entities = entities;
    }

    @Override
    public int getCount() {
        /** Patch Code Start **/
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 916, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        /** Patch Code End **/
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        /** Patch Code Start **/
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 917, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        /** Patch Code End **/
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position, so ids do not follow entries when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        /** Patch Code Start **/
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, 918, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        /** Patch Code End **/
        ViewHolder holder;
        // Inflation happens only when no recycled row is supplied; otherwise the holder stored in
        // the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit_protection, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Unlike AuthOrgAdapter, there is no null check here, so a null entry makes the first
        // setText throw.
        CreditProtectionQueryEntity entity = entities.get(position);
        holder.tvNameValue.setText(entity.name);
        holder.tvAgeValue.setText(entity.age);
        holder.tvStatusValue.setText(getStatusText(entity.creditStatus));
        // Only status 4 is highlighted: a distinct text color and a visible icon. Every other
        // status, including unknown values, gets the normal color with the icon hidden.
        if (entity.creditStatus == 4) {
            holder.tvStatusValue.setTextColor(0xFFFF5C5C);
            holder.ivStatusValue.setVisibility(View.VISIBLE);
        } else {
            // This branch must reset both color and icon, because a recycled row may last have
            // shown a status-4 entry.
            holder.tvStatusValue.setTextColor(0xFF2A3546);
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // between statuses.
            holder.ivStatusValue.setVisibility(View.INVISIBLE);
        }
        holder.tvTimeValue.setText(entity.updateTime);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name_value)
        TextView tvNameValue;
        @BindView(R.id.tv_age_value)
        TextView tvAgeValue;
        @BindView(R.id.tv_status_value)
        TextView tvStatusValue;
        @BindView(R.id.iv_status_value)
        ImageView ivStatusValue;
        @BindView(R.id.tv_time_value)
        TextView tvTimeValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps 1 to 4 to fixed labels, from not yet authorized through warning; for example 3 gives
     * "良好" and 4 gives "预警". Any other value, such as 0 or 5, falls to the default and returns
     * "未知".
     */
    private String getStatusText(int status){
        String statusText = "未知";
        switch (status) {
            case 1:
                statusText = "暂未完成授权";
                break;
            case 2:
                statusText = "已授权未付款";
                break;
            case 3:
                statusText = "良好";
                break;
            case 4:
                statusText = "预警";
                break;
            default:
                break;
        }
        return statusText;
    }

}
