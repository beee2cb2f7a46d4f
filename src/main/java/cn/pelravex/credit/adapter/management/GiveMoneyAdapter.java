/*
 * Fills a ListView with text rows and marks the selected row with an icon. The row whose position
 * equals selectedMoney is marked. getView reuses recycled row views through a holder stored in the
 * view's tag.
 */
package cn.pelravex.credit.adapter.management;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/*
    借款时长适配器
 */
public class GiveMoneyAdapter extends BaseAdapter {

    public static ChangeQuickRedirect quickRedirect;
    private final LayoutInflater inflater;
    private List<String> items;
    private Context context;
    /**
     * It is compared with row positions in getView, so a whole-number value picks a row. The
     * starting 0 marks the first row, and a fractional value such as 1.5 marks none.
     */
    public double selectedMoney=0;


    public GiveMoneyAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public double getSelectedMoney() {
        return selectedMoney;
    }

    /**
     * Changing the value does not redraw anything; the caller must notify the adapter before the
     * marker moves.
     */
    public void setSelectedMoney(double selectedMoney) {
        this.selectedMoney = selectedMoney;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 931, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, quickRedirect, false, 932, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change meaning whenever the list is edited.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, quickRedirect, false, 933, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        GiveMoneyHolder holder;
        // Child views are looked up only when a new row is inflated; recycled rows get their
        // holder back from the tag set below.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.givemoneyitem_layout, parent, false);
            holder = new GiveMoneyHolder();
            holder.dayText = convertView.findViewById(R.id.selectDayTextView);
            holder.dayImage = convertView.findViewById(R.id.selectDayImg);
            convertView.setTag(holder);
        } else {
            holder = (GiveMoneyHolder) convertView.getTag();
        }
        holder.dayText.setText(items.get(position));

        // The int position is widened to double before comparing. With selectedMoney 2.0 only
        // position 2 shows the image, and every other row sets GONE to undo an earlier mark on a
        // recycled view.
        if (getSelectedMoney() == (position)) {
            holder.dayImage.setVisibility(View.VISIBLE);
        } else {
            holder.dayImage.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the two child views of one row so getView does not call findViewById again on each
     * bind.
     */
    class GiveMoneyHolder {
        TextView dayText;
        ImageView dayImage;
    }
}
