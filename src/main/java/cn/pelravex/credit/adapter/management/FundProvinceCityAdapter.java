/*
 * Feeds a RecyclerView list of provinces or cities in which position 0 is a header row and every
 * later position is an ordinary item. Both row kinds read their text from the same provinces list,
 * so its first entry supplies the header. getItemViewType picks the layout, onCreateViewHolder
 * inflates it, and onBindViewHolder fills the text. It also tags the clickable layout with its
 * position and attaches the shared clickListener. setClickListener should be called before rows
 * are bound, because already-bound rows keep the listener they received.
 */
package cn.pelravex.credit.adapter.management;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelravex.credit.R;
import cn.pelravex.credit.entity.management.ProvinceFundCityEntity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class FundProvinceCityAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater inflater;
    private Context context;
    private List<ProvinceFundCityEntity> provinces;
    /**
     * Two fixed view types: 0 for the header, 1 for items.
     */
    private int headViewType=0,itemViewType=1;
    /**
     * Shared by every clickable row; the listener reads the row's position from the clicked view's
     * tag. While it is null, rows get a null listener.
     */
    private View.OnClickListener clickListener;

    public FundProvinceCityAdapter(Context context, List<ProvinceFundCityEntity> provinces) {
        this.context = context;
        this.provinces = provinces;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /** Patch Code Start **/
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 920, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        /** Patch Code End **/
        if(viewType==headViewType)
        {
            View itemview=inflater.inflate(R.layout.fundcityhead1_layout,parent,false);
            return new FundCityHeadHolder(itemview);
        }else
        {
            View itemview=inflater.inflate(R.layout.fundcityitem_layout,parent,false);
            return new FundCityItemHolder(itemview);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        /** Patch Code Start **/
        PatchProxyResult result = PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 921, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        /** Patch Code End **/
        if(getItemViewType(position)==headViewType)
        {
            FundCityHeadHolder holder1=(FundCityHeadHolder) holder;
            // Concatenating with an empty string turns a null province into the text "null"
            // instead of failing.
            holder1.fundLocaTextView.setText(provinces.get(position).getProvince()+"");
            // The header becomes clickable only when its text, with all spaces removed, differs
            // from the getingstr resource string. For example, if the text matches that string
            // once spaces are stripped, no tag or listener is set.
            if(!(holder1.fundLocaTextView.getText()+"").replace(" ","").equals(context.getString(R.string.getingstr))) {
                // The tag carries the position, always 0 for the header, so the shared listener
                // can tell which row was clicked.
                holder1.fundLocaLinear.setTag(position);
                holder1.fundLocaLinear.setOnClickListener(clickListener);
            }
        }
        else
        {
            FundCityItemHolder holder1=(FundCityItemHolder)holder;
            holder1.fundcityitemTextView.setText(provinces.get(position).getProvince()+"");
            // Item rows are always tagged and wired, with tags from 1 upward matching their index
            // in provinces.
            holder1.fundcityitemLinearLayout.setTag(position);
            holder1.fundcityitemLinearLayout.setOnClickListener(clickListener);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        /** Patch Code Start **/
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 922, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            // A supporting patch's boxed Integer result replaces the list size.
            return ((Integer) result.result).intValue();
        }
        /** Patch Code End **/
        return provinces.size();
    }



    @Override
    public int getItemViewType(int position) {
        if(position==0)
        {
            return headViewType;
        }else
        {
            return itemViewType;
        }
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. Its fields are
     * filled by ButterKnife.bind through the matching ViewBinding class.
     */
    class FundCityHeadHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.fundLocaTextView)
        TextView fundLocaTextView;//位置
        @BindView(R.id.fundLocaLinear)
        LinearLayout fundLocaLinear;//位置按钮
        public FundCityHeadHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    class FundCityItemHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.fundcityitemTextView)
        TextView fundcityitemTextView;//城市/省名称
        @BindView(R.id.fundcityitemLinearLayout)
        LinearLayout fundcityitemLinearLayout;//按钮修饰
        public FundCityItemHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
