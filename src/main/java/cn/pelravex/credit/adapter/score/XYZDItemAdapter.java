/*
 * Feeds a RecyclerView from a list of risk entities and uses the list position to choose among
 * three row kinds: a header at position 0, an unlock/button row at the last position, and ordinary
 * risk rows in between. getItemViewType decides the kind. onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder casts back to that holder and fills it from the entity
 * at the same position. The listener passed to setClickListener is attached to the button row and
 * to each ordinary row's blur overlay, with tags that let it tell them apart. Each overridden
 * method first offers itself to a Robust patch.
 */
package cn.pelravex.credit.adapter.score;

import android.content.Context;
import android.graphics.Paint;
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
import cn.pelravex.credit.entity.score.QueryNotHideShowRisksEntity;
import cn.pelravex.credit.utils.blurkit.BlurLayout;
import cn.pelravex.credit.utils2.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class XYZDItemAdapter extends RecyclerView.Adapter {
    // Robust hot-fix redirect; a loaded patch may take over the methods below
    public static ChangeQuickRedirect patchRedirect;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct.
     */
    private int headViewType = 0;
    private int normalViewType = 1;
    private int buttonViewType=2;
    private Context context;
    /**
     * Stored by reference; getItemCount and the view-type rule read its current size on each call.
     */
    private List<QueryNotHideShowRisksEntity> risks;
    private final  LayoutInflater inflater;
    /**
     * Read at bind time, so it should be set before rows bind; rows bound earlier keep the
     * previous listener until they are rebound.
     */
    private View.OnClickListener clickListener;

    public XYZDItemAdapter(Context context, List<QueryNotHideShowRisksEntity> risks){
        this.context = context;
        this.risks = risks;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Static, so every adapter instance shares it; its value is spliced into the header text each
     * time the header row binds.
     */
    public static String authorizedBy = "";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 973,
                new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if(proxyResult.isSupported){
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        RecyclerView.ViewHolder holder=null;
        if(viewType==headViewType){
           View view=inflater.inflate(R.layout.xuzdhead_layout,parent,false);
            holder=new XYZDItemHeadHolder(view);
        }else if(viewType==buttonViewType){
            View view=inflater.inflate(R.layout.riskbutton_layout,parent,false);
            holder=new XYZDItemButtonHolder(view);
        }
        else{
            View view=inflater.inflate(R.layout.xyzditem_layout,parent,false);
            holder=new XYZDItemHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 974,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported){
            return;
        }
        // The cast in each branch holds only because getItemViewType gives the same answer here as
        // it did when onCreateViewHolder chose the holder class.
        if(getItemViewType(position)==headViewType){
            XYZDItemHeadHolder headHolder=(XYZDItemHeadHolder)holder;
            // The header ignores the entity at position 0 and only shows the sentence built around
            // authorizedBy.
            headHolder.xtzdpointstrTextView.setText("系统根据你"+authorizedBy+"授权的数据诊断如下：");

        }else if(getItemViewType(position)==buttonViewType){
            XYZDItemButtonHolder itemHolder=(XYZDItemButtonHolder)holder;
            QueryNotHideShowRisksEntity risksEntity=risks.get(position);
            if(risksEntity!=null){
                itemHolder.btnUnlockwholeSumPayTextView.setText(risksEntity.getRiskTitle()+"");
                // Draws the title struck through; setFlags replaces the paint's whole flag set
                // rather than adding to it.
                itemHolder.btnUnlockwholeSumPayTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                String riskContent= risksEntity.getRiskContent();

                // The linear row is hidden for null or empty content and for exactly "0" or "0.0",
                // and shown otherwise; for example "12.5" keeps it visible.
                if(riskContent==null||riskContent.isEmpty()){
                    itemHolder.btnUnlockwholeLinear.setVisibility(View.GONE);
                }else{
                    if(riskContent.equals("0.0")||riskContent.equals("0")){
                         itemHolder.btnUnlockwholeLinear.setVisibility(View.GONE);
                    }else{
                        itemHolder.btnUnlockwholeLinear.setVisibility(View.VISIBLE);
                    }
                }
                Log.error("riskContent","riskContent="+riskContent);
                itemHolder.btnUnlockwholeSumDisCPayTextView.setText(" "+riskContent+" ");
                itemHolder.btnUnlockWholeAuthorTextView.setOnClickListener(clickListener);
                // The content string is tagged on the layout under the layout's own id so the
                // shared click listener can read it back when the layout is tapped.
                itemHolder.btnUnlockwholeLinear.setTag(R.id.btnUnlockwholeLinear,riskContent);
                itemHolder.btnUnlockwholeLinear.setOnClickListener(clickListener);
            }

        }
        else{
            XYZDItemHolder itemHolder=(XYZDItemHolder)holder;
            QueryNotHideShowRisksEntity risksEntity=risks.get(position);
            if(risksEntity!=null){
                itemHolder.xyzdItemTitleTextView.setText(risksEntity.getRiskTitle()+"");
                itemHolder.xyzdItemContentTextView.setText(risksEntity.getRiskContent()+"");
                // Only riskType "1" hides the blur overlay; any other value, including null,
                // leaves it visible.
                if("1".equals(risksEntity.getRiskType())){
                    itemHolder.blurLayout.setVisibility(View.GONE);
                }else{
                    itemHolder.blurLayout.setVisibility(View.VISIBLE);
                }
            }
            // Tagging and listener assignment happen even when the entity is null, so every
            // ordinary row's overlay reports its adapter position to the shared listener.
            itemHolder.blurLayout.setTag(R.id.blurLayout,position);
            itemHolder.blurLayout.setOnClickListener(clickListener);
        }
     }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener=clickListener;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[0], this, patchRedirect, false, 975, new Class[0], int.class);
        if(proxyResult.isSupported){
            return ((Integer) proxyResult.result).intValue();
        }
        // Counts every entity, header and button rows included, since those rows also take list
        // positions.
        return risks.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 976,
                new Class[]{int.class}, int.class);
        if(proxyResult.isSupported){
            return ((Integer) proxyResult.result).intValue();
        }
        // Position 0 is tested first, so a one-item list gives only a header. With two items the
        // rows are header then button, with no ordinary rows. With five items, positions 1 to 3
        // are ordinary.
        if(position==0){
            return headViewType;
        }else if(position==risks.size()-1){
            return  buttonViewType;
        }else{
            return normalViewType;
        }

    }

    class  XYZDItemHeadHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.xyzdTopImg)
        ImageView xyzdTopImg;
        @BindView(R.id.xtzdpointstrTextView)
        TextView xtzdpointstrTextView;
        public XYZDItemHeadHolder(View itemView) {
            super(itemView);
            // ButterKnife builds the matching _ViewBinding class here; the returned Unbinder is
            // dropped, as in the other two holders.
            ButterKnife.bind(this, itemView);
        }
    }

    class  XYZDItemButtonHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.btnUnlockwholeTextView)
        TextView btnUnlockwholeTextView;
        @BindView(R.id.btnUnlockwholeSumPayTextView)
        TextView btnUnlockwholeSumPayTextView;
        @BindView(R.id.btnUnlockwholeSumDisCPayTextView)
        TextView btnUnlockwholeSumDisCPayTextView;
        @BindView(R.id.btnUnlockwholeHTextView)
        TextView btnUnlockwholeHTextView;
        @BindView(R.id.btnUnlockwholeLinear)
        LinearLayout btnUnlockwholeLinear;
        @BindView(R.id.btnUnlockWholeAuthorTextView)
        TextView btnUnlockWholeAuthorTextView;

        public XYZDItemButtonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class XYZDItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xyzdItemTitleTextView)
        TextView xyzdItemTitleTextView;
        @BindView(R.id.xyzdItemContentTextView)
        TextView xyzdItemContentTextView;
        @BindView(R.id.xyzdItemLinearLayout)
        LinearLayout xyzdItemLinearLayout;
        @BindView(R.id.xyzdItemMHImg)
        ImageView xyzdItemMHImg;
        @BindView(R.id.xyzdItemMHTextView)
        TextView xyzdItemMHTextView;
        @BindView(R.id.xyzdItemMHLinearLayout)
        LinearLayout xyzdItemMHLinearLayout;
        @BindView(R.id.blurLayout)
        BlurLayout blurLayout;
        public XYZDItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
