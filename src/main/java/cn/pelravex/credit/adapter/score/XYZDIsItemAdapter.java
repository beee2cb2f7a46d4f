/*
 * Feeds a RecyclerView from a list of score entities, showing the first entry as a header, the
 * last as a button row and every other entry as a selectable line. getItemViewType picks the type
 * from the position alone, onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder reads the entity at the same position to fill the holder's views. Each holder
 * binds its views through ButterKnife in its constructor. Each of the four overrides first lets a
 * Robust patch replace its body.
 */
package cn.pelravex.credit.adapter.score;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelravex.credit.R;
import cn.pelravex.credit.entity.score.XYZDIsItemEntity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class XYZDIsItemAdapter extends RecyclerView.Adapter{
    public static ChangeQuickRedirect adapterPatchRedirect;
    public static String emptyText = "";
    /**
     * Type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct for the three layouts to be told apart.
     */
    private int headViewType = 0;
    private int buttonViewType = 1;
    private int itemViewType = 2;
    private final LayoutInflater inflater;
    /**
     * Stored as passed, not copied, so changes the caller makes to this list show up in later
     * getItemCount and bind calls.
     */
    private List<XYZDIsItemEntity> entities;
    private Context context;
    /**
     * Null until setImproveClickListener is called; it is attached to the button row only when
     * that row is bound.
     */
    private View.OnClickListener improveClickListener;

    public XYZDIsItemAdapter(Context context, List<XYZDIsItemEntity> entities){
        this.context = context;
        this.entities = entities;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If the patch redirect handles this call, its ViewHolder is returned as is and the
        // inflation below is skipped.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, adapterPatchRedirect, false, 966, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (patchResult.isSupported) {
            return (RecyclerView.ViewHolder) patchResult.result;
        }
        RecyclerView.ViewHolder holder = null;
        if (viewType == headViewType){
            View view = inflater.inflate(R.layout.xuzdhead_layout,parent,false);
            holder = new XYZDItemHeadHolder(view);
        }else if (viewType == buttonViewType){
            View view = inflater.inflate(R.layout.xyzdisbutton_layout,parent,false);
            holder = new XYZDItemButtonHolder(view);
        }else {
            View view = inflater.inflate(R.layout.xyzdisitem_layout,parent,false);
            holder = new XYZDItemHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, adapterPatchRedirect, false, 967, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        if (getItemViewType(position) ==headViewType){
            XYZDItemHeadHolder itemHeadHolder = (XYZDItemHeadHolder)holder;
            XYZDIsItemEntity item = entities.get(position);
            String isContentStr = item.getIsContentStr();
            // The header text joins the prefix string resource, the entity's content and the
            // suffix resource in that order; the entity here must not be null.
            itemHeadHolder.xtzdpointstrTextView.setText(context.getString(R.string.xyzdpointtitleqstr)+isContentStr+context.getString(R.string.xyzdpointtitlehstr));
        }else if (getItemViewType(position) == buttonViewType){
            XYZDItemButtonHolder buttonHolder = (XYZDItemButtonHolder)holder;
            XYZDIsItemEntity item = entities.get(position);
            String isContentStr = item.getIsContentStr();
            buttonHolder.xyzdNotwsContentStrTextView.setText(isContentStr);
            // The listener in effect at bind time is attached, so a later setImproveClickListener
            // call reaches the button row only after it is rebound.
            buttonHolder.improveCreditStrTextView.setOnClickListener(improveClickListener);
        }else {
            XYZDItemHolder xyzdItemHolder = (XYZDItemHolder)holder;
            XYZDIsItemEntity item = entities.get(position);
            // A null entry is skipped, so no text or image visibility is set for that row.
            if (item!=null){
                String isContentStr = item.getIsContentStr();
                boolean isSelect = item.isIsSelect();
                xyzdItemHolder.xyzdIsItemTextView.setText(isContentStr);
                // Exactly one of the two images is visible: mzImg when the entity is selected,
                // mzImg2 otherwise.
                if (isSelect){
                    xyzdItemHolder.mzImg.setVisibility(View.VISIBLE);
                    xyzdItemHolder.mzImg2.setVisibility(View.GONE);
                }else{
                    xyzdItemHolder.mzImg.setVisibility(View.GONE);
                    xyzdItemHolder.mzImg2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setImproveClickListener(View.OnClickListener improveClickListener){
        this.improveClickListener = improveClickListener;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, adapterPatchRedirect, false, 968, new Class[0], int.class);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        // Counts every entity, header and button entries included, since those rows also read
        // their text from the list.
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, adapterPatchRedirect, false, 969, new Class[]{int.class}, int.class);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        // Position 0 is checked first, so with a single entity that row is the header and no
        // button row exists; with three entities the types are head, item, button.
        int type = 0;
        if (position == 0){
            type = headViewType;
        }else if (position == entities.size()-1){
            type = buttonViewType;
        }else {
            type = itemViewType;
        }
        return type;
    }

    class XYZDItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.xyzdIsItemTextView)
        TextView xyzdIsItemTextView;
        @BindView(R.id.mzImg)
        ImageView mzImg;
        @BindView(R.id.mzImg2)
        ImageView mzImg2;
        @BindView(R.id.xyzdIsItemRelayout)
        RelativeLayout xyzdIsItemRelayout;
        public XYZDItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through ButterKnife's binding for this holder class,
            // throwing if a required view is absent from itemView.
            ButterKnife.bind(this,itemView);
        }
    }
    class XYZDItemHeadHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.xyzdTopImg)
        ImageView xyzdTopImg;
        @BindView(R.id.xtzdpointstrTextView)
        TextView xtzdpointstrTextView;
        public XYZDItemHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    class XYZDItemButtonHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.xyzdNotwsContentStrTextView)
        TextView xyzdNotwsContentStrTextView;
        @BindView(R.id.improveCreditStrTextView)
        TextView improveCreditStrTextView;
        public XYZDItemButtonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
