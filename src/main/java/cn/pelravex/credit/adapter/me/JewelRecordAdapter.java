/*
 * Feeds an AdapterView with jewel records, one row per entity. Recycled row views are reused
 * through a holder kept in each view's tag. getView inflates a row only when no recycled view is
 * offered, then writes the entity's description, time and value into it.
 */
package cn.pelravex.credit.adapter.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelravex.credit.R;
import cn.pelravex.credit.entity.JewelRecordEntity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class JewelRecordAdapter extends BaseAdapter{

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Held by reference, so changes show up only when the widget asks for the count and views
     * again.
     */
    private List<JewelRecordEntity> entities;

    public JewelRecordAdapter(List<JewelRecordEntity> entities){
        this.entities = entities;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 947, new Class[0], int.class);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 948,
                new Class[]{int.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, 949,
                new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ViewHolder viewHolder;
        // A null convertView means nothing can be recycled, so a new row is inflated and its
        // holder saved as the tag. Otherwise the holder is read back from that tag.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_record,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        JewelRecordEntity entity = entities.get(position);
        viewHolder.tvName.setText(entity.desc);
        viewHolder.tvDate.setText(entity.time);
        // Example: value 20 shows as +20; the plus sign is always prefixed.
        viewHolder.tvNumber.setText("+"+entity.value);
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; bind fills the three fields from the row
     * view.
     */
    static class ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
