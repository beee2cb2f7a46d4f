/*
 * Feeds a RecyclerView with menu rows from a list of MeItemEntity objects. onCreateViewHolder
 * picks one of two layouts from getItemViewType: positions 5 and 7 get a blank row, and every
 * other position gets a row with an icon, text, a divider bar and a clickable container.
 * onBindViewHolder fills only the full rows, adjusts the divider by position, and passes the row
 * index to the shared click listener through the container's tag. Each Robust-instrumented method
 * first offers the call to a patch and returns the patch's result when the patch handles it.
 */
package cn.pelravex.credit.adapter.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelravex.credit.R;
import cn.pelravex.credit.entity.me.MeItemEntity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qsq.lj.utils.ScreenUtilsKt;

import java.util.List;

//页面列表adapter
public class MeItemAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;//Robust热修复入口
    private int normalViewType = 0;
    private int nullViewType = 1;
    /**
     * Set in onCreateViewHolder and read by onBindViewHolder for dp conversion. RecyclerView
     * creates a holder before binding one, so this is filled before its first use.
     */
    private Context context;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private List<MeItemEntity> itemEntities;//数据源

    public MeItemAdapter(List<MeItemEntity> itemEntities) {
        this.itemEntities = itemEntities;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 954, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if(proxyResult.isSupported){
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // Taken from the parent on every call, so context and inflater follow whichever
        // RecyclerView last asked for a holder.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        if(viewType == nullViewType){
            View itemView = inflater.inflate(R.layout.null_layout, parent, false);
            return new EmptyItemHolder(itemView);
        }
        View itemView = inflater.inflate(R.layout.melistitem_layout, parent, false);
        return new MeItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 955, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported){
            return;
        }
        // Empty rows have nothing to bind, and returning here keeps the cast below from failing on
        // an EmptyItemHolder.
        if(getItemViewType(position) == nullViewType)return;
        MeItemHolder itemHolder = (MeItemHolder) holder;
        // Rows 4 and 6 sit just above the blank rows 5 and 7, so their bar is hidden with
        // INVISIBLE, which keeps its space. Every other row shows the bar, which undoes the hiding
        // on a recycled holder.
        if(position == 4 || position == 6){
            itemHolder.itemHirBar.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.itemHirBar.setVisibility(View.VISIBLE);
        }
        // Example: with nine entries, row 8 gets a new bar that is 1 dp tall with a 10 dp top
        // margin, both converted by dpToPx.
        if(position == itemEntities.size()-1){//最后一项的分隔条加上边距
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtilsKt.dpToPx(1,context));
            layoutParams.setMargins(0,ScreenUtilsKt.dpToPx(10,context),0,0);
            itemHolder.itemHirBar.setLayoutParams(layoutParams);
        } else {
            // Other rows restore the params saved when the holder was built, so a holder recycled
            // from the last row loses that extra margin.
            itemHolder.itemHirBar.setLayoutParams(itemHolder.hirBarParams);
        }
        itemHolder.itemImg.setBackgroundResource(itemEntities.get(position).getItemImgSrc());
        itemHolder.itemTextView.setText(itemEntities.get(position).getItemStr());
        // The index lets the one listener shared by every row tell which row was tapped.
        itemHolder.itemLinear.setTag(position);
        itemHolder.itemLinear.setOnClickListener(clickListener);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id changes when rows move.
        return position;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 956, new Class[0], int.class);
        if(proxyResult.isSupported){
            return ((Integer) proxyResult.result).intValue();
        }
        // The count includes the blank rows at positions 5 and 7.
        return itemEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 5 || position == 7){//位置5和7使用空布局
            return nullViewType;
        }
        return normalViewType;
    }

    class EmptyItemHolder extends RecyclerView.ViewHolder{
        public EmptyItemHolder(View itemView) {
            super(itemView);
        }
    }

    class MeItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.itemLinear)
        LinearLayout itemLinear;
        @BindView(R.id.itemImg)
        ImageView itemImg;
        @BindView(R.id.itemHirBar)
        TextView itemHirBar;
        @BindView(R.id.itemTextView)
        TextView itemTextView;
        ViewGroup.LayoutParams hirBarParams;
        public MeItemHolder(View itemView) {
            super(itemView);
            // The binding class fills the four annotated fields here, so itemHirBar can be read
            // only after this call.
            ButterKnife.bind(this, itemView);
            // Keeps the bar's layout params from the inflated layout, for onBindViewHolder to
            // restore on every row but the last.
            hirBarParams = itemHirBar.getLayoutParams();
        }
    }
}
