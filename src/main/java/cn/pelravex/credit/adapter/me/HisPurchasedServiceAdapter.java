/*
 * Lists purchased-service history in a RecyclerView, where every position except the last is a
 * data row and the last position is a thin divider built in code. getItemViewType compares the
 * position with the list size to choose the type. onCreateViewHolder builds the divider or
 * inflates the row layout, and onBindViewHolder fills only data rows. The bean list is held by
 * reference, so its size drives both getItemCount and which position counts as last.
 */
package cn.pelravex.credit.adapter.me;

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
import cn.pelravex.credit.entity.me.HisPurchasedServiceEntity;
import cn.pelravex.credit.utils.SystemUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qsq.lj.utils.ScreenUtilsKt;

import java.util.List;

public class HisPurchasedServiceAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect patchRedirect;

    //最后的布局管理
    private int lastViewType = 0x02;

    //中间布局管理
    private int itemViewType = 0x01;

    //点击监听
    private View.OnClickListener itemClickListener;


    private Context context;
    //布局管理
    private final LayoutInflater inflater;
    //数据实体
    private List<HisPurchasedServiceEntity.DataBean.HistoryListBean> beans;

    public HisPurchasedServiceAdapter(Context context, List<HisPurchasedServiceEntity.DataBean.HistoryListBean> beans) {
        this.context = context;
        this.beans = beans;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 942,
                new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == lastViewType) {
            // The divider is an empty TextView at full width whose height is overridden to 1dp,
            // converted to pixels for the current screen density.
            TextView textView = new TextView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = ScreenUtilsKt.dpToPx(1,context);
            textView.setLayoutParams(layoutParams);
            // Resources.getColor(int) resolves the color without a theme.
            textView.setBackgroundColor(context.getResources().getColor(R.color.hirbarcolor));
            viewHolder = new HisPurchasedServiceLastHolder(textView);
        } else {
            View view = inflater.inflate(R.layout.hispurchasedserviceitem_layout, parent, false);
            viewHolder = new HisPurchasedServiceHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 943,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only data rows are bound; the divider holder has no fields, so casting it to
        // HisPurchasedServiceHolder would fail.
        if (getItemViewType(position) != lastViewType) {
            HisPurchasedServiceHolder hisPurchasedServiceHolder = (HisPurchasedServiceHolder) holder;
            HisPurchasedServiceEntity.DataBean.HistoryListBean historyListBean = beans.get(position);
            if (historyListBean != null) {
                //获取title
                hisPurchasedServiceHolder.hisTitleText.setText(context.getString(R.string.zxfstr));
                //获取需要的金额
                hisPurchasedServiceHolder.hisMoneyText.setText(historyListBean.getPayMoney()+"");
                // Example: riskIds "a","b","c" loses its quotes to become a,b,c and splits into 3
                // parts, so the count reads prefix + 3 + suffix. An empty string still splits into
                // one element and gives 1.
                String s = historyListBean.getRiskIds().replace("\"", "");
                String[] split = s.split(",");
                hisPurchasedServiceHolder.hisNumText.setText(context.getString(R.string.hispurchasedjynumqstr)+split.length+context.getString(R.string.hispurchasedjynumhstr));
                // createTime is concatenated into a string first, and SystemUtils.formatTimestamp
                // renders it with the pattern yyyy-MM-dd HH:mm.
                String s1 = SystemUtils.formatTimestamp(historyListBean.getCreateTime() + "", "yyyy-MM-dd HH:mm");
                hisPurchasedServiceHolder.hisTimeText.setText(s1);
            }
            // Tag and listener are set even when the bean is null, so a click handler can still
            // read the position.
            hisPurchasedServiceHolder.hisLinearLayout.setTag(position);
            hisPurchasedServiceHolder.hisLinearLayout.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 944, new Class[0], int.class);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 945,
                new Class[]{int.class}, int.class);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Example: with 4 beans, positions 0 to 2 are data rows and position 3 is the divider;
        // with 1 bean the only position is the divider.
        if (position == beans.size() - 1) {
            return lastViewType;
        }
        return itemViewType;
    }

    //设置holder
    class HisPurchasedServiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hisTitleText)
        TextView hisTitleText;
        @BindView(R.id.hisMoneyText)
        TextView hisMoneyText;
        @BindView(R.id.hisNumText)
        TextView hisNumText;
        @BindView(R.id.hisTimeText)
        TextView hisTimeText;
        @BindView(R.id.hisLinearLayout)
        LinearLayout hisLinearLayout;

        public HisPurchasedServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the divider row; it carries no bound views and onBindViewHolder leaves it
     * untouched.
     */
    class HisPurchasedServiceLastHolder extends RecyclerView.ViewHolder {

        public HisPurchasedServiceLastHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
