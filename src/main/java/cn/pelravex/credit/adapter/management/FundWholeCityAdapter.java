/*
 * Shows a list of fund cities in a RecyclerView and lets the caller switch between the full list
 * and a keyword-filtered subset. filterCities rebuilds a reusable result list and points the
 * displayed list at it, while showAllCities points it back at the original list. Each switch calls
 * notifyDataSetChanged, so getItemCount and onBindViewHolder then read from whichever list is
 * current. Each bound row is colored and labeled by the city's status. The city name, status and
 * area code are stored as tags on the row layout for the click listener that the caller sets.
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
import cn.pelravex.credit.entity.management.FundCityEntity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/*
    基金-全城范围 适配器
 */
public class FundWholeCityAdapter extends RecyclerView.Adapter {

    /**
     * Static Robust hook; in every method that checks it, an isSupported result replaces the
     * method body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private Context context;
    private List<FundCityEntity> allCities;
    /**
     * Always refers to either allCities or filteredCities, never to a copy, so changing those
     * lists changes what is shown.
     */
    private List<FundCityEntity> displayedCities;
    /**
     * A single list that is reused for every filter pass, so getting a new filter result clears
     * the previous one in place.
     */
    private List<FundCityEntity> filteredCities;
    private final LayoutInflater inflater;
    private View.OnClickListener clickListener;

    public FundWholeCityAdapter(Context context, List<FundCityEntity> items) {
        this.context = context;
        this.displayedCities = items;
        // Both fields hold the caller's list itself, so changes the caller makes to it show up
        // here once the adapter is notified.
        this.allCities = items;
        this.filteredCities = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /*
        按照关键字过滤城市
     */
    public void filterCities(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, quickRedirect, false, 925, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Because displayedCities may already point at this list, clearing it also empties the
        // shown data until the loop refills it.
        filteredCities.clear();
        for (FundCityEntity city : allCities) {
            if (city != null) {
                String name = city.getCity_name();
                String cityUper = city.getCityUper();
                String cityLower = city.getCityLower();
                // The match is a case-sensitive substring test on any of the three names. A null
                // keyword, or a null name on a non-null city, throws here.
                if (name.contains(keyword) || cityUper.contains(keyword) || cityLower.contains(keyword)) {
                    filteredCities.add(city);
                }
            }
        }
        displayedCities =filteredCities;
        // Notifying after the reassignment makes the RecyclerView re-query the item count against
        // the filtered list.
        notifyDataSetChanged();
    }

    /*
        非过滤状态下，更新全部城市
     */
    public void showAllCities() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 926, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This only restores the reference; filteredCities keeps its last contents for reuse by
        // the next filter.
        displayedCities = allCities;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, 927, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View root = inflater.inflate(R.layout.fundwholecityitem_layout, parent, false);
        return new FundWholeCityHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, quickRedirect, false, 928, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast is safe only because onCreateViewHolder creates FundWholeCityHolder for every
        // view type.
        FundWholeCityHolder h = (FundWholeCityHolder) holder;
        FundCityEntity item = displayedCities.get(position);
        if (item != null) {
            int status = item.getStatus();
            //0正常 1维护 2开发
            if (status == 0) {
                h.fundWholeCityitemTextView.setTextColor(context.getResources().getColor(R.color.fundcityitemcolor));
                h.fundWholeCityitemTextView.setText(item.getCity_name());
            } else if (status == 1) {
                h.fundWholeCityitemTextView.setTextColor(context.getResources().getColor(R.color.grayfontcolor));
                h.fundWholeCityitemTextView.setText(item.getCity_name() + "（系统维护）");
            } else {
                h.fundWholeCityitemTextView.setTextColor(context.getResources().getColor(R.color.grayfontcolor));
                h.fundWholeCityitemTextView.setText(item.getCity_name() + "（开发中）");
            }

            // The untagged slot holds the city name. The two keyed slots reuse view ids as keys:
            // the status is an Integer and the area code is a String, because concatenating it
            // with an empty string turns it into text.
            h.fundWholeCityitemLinearLayout.setTag(item.getCity_name());
            h.fundWholeCityitemLinearLayout.setTag(R.id.fundWholeCityitemTextView, status);
            h.fundWholeCityitemLinearLayout.setTag(R.id.fundWholeCityitemLinearLayout, item.getArea_code() + "");
            // Passing null here, before any listener is set, leaves the row not clickable through
            // this adapter.
            h.fundWholeCityitemLinearLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * Only rows bound after this call get the new listener; rows already on screen keep the old
     * one until they are rebound or notified.
     */
    public void setItemClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 929, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return displayedCities.size();
    }

    /**
     * ButterKnife.bind fills the two annotated fields through the matching _ViewBinding class, so
     * the ids here must match the ones that class looks up.
     */
    class FundWholeCityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fundWholeCityitemTextView)
        TextView fundWholeCityitemTextView;
        @BindView(R.id.fundWholeCityitemLinearLayout)
        LinearLayout fundWholeCityitemLinearLayout;

        public FundWholeCityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
